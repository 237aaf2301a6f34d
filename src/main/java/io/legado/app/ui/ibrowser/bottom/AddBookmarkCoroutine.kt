/*
 * Switches to the main dispatcher, where loadFavicon reads the WebView favicon before saving; any
 * Exception is caught here.
 */
package io.legado.app.ui.ibrowser.bottom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addBookmark(url: String, title: String) {
    try {
        withContext(Dispatchers.Main) {
            loadFavicon(url, title)
        }
    } catch (e: Exception) {

        e.message
    }
}
