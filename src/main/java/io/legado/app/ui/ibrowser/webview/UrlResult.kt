package io.legado.app.ui.ibrowser.webview

/**
 * Pairs a PageType with the URL to open for it.
 */
data class UrlResult(
    val type: PageType,
    val newUrl: String
)
