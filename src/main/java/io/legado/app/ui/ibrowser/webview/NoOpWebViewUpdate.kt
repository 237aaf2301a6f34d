/*
 * A WebView callback object whose invoke leaves the given WebView untouched.
 */
package io.legado.app.ui.ibrowser.webview

import android.webkit.WebView

object NoOpWebViewUpdate : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // 不做任何更新
    }
}
