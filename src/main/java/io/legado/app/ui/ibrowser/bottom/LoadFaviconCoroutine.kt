package io.legado.app.ui.ibrowser.bottom

import io.legado.app.ui.ibrowser.webview.WebViewScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The bookmark is saved with the current WebView's favicon, or without one when the page has none.
 * The WebView is read before any dispatcher switch.
 */
suspend fun loadFavicon(url: String, title: String) {
    // Extract favicon directly from WebView if available
    val favicon = WebViewScreen.getCurWebViewInstance()?.webView?.favicon
    run {
        val timestamp = System.currentTimeMillis()
        val faviconBase64 = withContext(Dispatchers.Default) {
            // Process bitmap in background thread
            encodeFavicon(favicon)
        }
        
        // Save to database in background thread
        withContext(Dispatchers.IO) {
            saveBookmark(url, title, timestamp, faviconBase64)
        }
    }
}
