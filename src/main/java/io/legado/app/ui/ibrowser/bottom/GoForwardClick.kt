package io.legado.app.ui.ibrowser.bottom

import io.legado.app.ui.ibrowser.webview.WebViewScreen

/**
 * Steps the current web view forward, and does nothing without one.
 */
object GoForwardClick : () -> Unit {
    override fun invoke() {
        WebViewScreen.getCurWebViewInstance()?.webView?.goForward()
    }
}
