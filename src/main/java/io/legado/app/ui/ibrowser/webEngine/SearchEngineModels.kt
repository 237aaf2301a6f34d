package io.legado.app.ui.ibrowser.webEngine

/*
 * The names that the Kotlin code gives a SearchEngineModel: its icon and suggestion URL
 * template are the Java class's assetIcon and suggestionApi.
 */

/** The engine by the Kotlin names (name first, so that it is not the Java constructor's signature). */
fun SearchEngineModel(name: String, icon: Int, homeUrl: String, searchUrl: String, suggestionUrl: String) =
    SearchEngineModel(icon, name, homeUrl, searchUrl, suggestionUrl)

val SearchEngineModel.icon: Int get() = assetIcon

val SearchEngineModel.suggestionUrl: String get() = suggestionApi
