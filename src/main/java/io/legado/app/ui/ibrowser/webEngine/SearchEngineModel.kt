package io.legado.app.ui.ibrowser.webEngine

/**
 * A search engine: its icon, name and home page, and the search and suggestion URL templates
 * with {query} and {language} placeholders; enabled exists only as a constant true.
 */
data class SearchEngineModel(
    val icon: Int,
    val name: String,
    val homeUrl: String,
    val searchUrl: String,
    val suggestionUrl: String,
    val enabled: Boolean = true,
)
