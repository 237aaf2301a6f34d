/*
 * Predicate that matches a WebViewInstance by globalId and fully tears down its WebView. It
 * returns true only for the match, so a removal call can drop that entry.
 */
package io.legado.app.ui.ibrowser.webview

import android.view.ViewGroup

class WebViewDestroyer(
    private val globalId: Int
) : (WebViewInstance) -> Boolean {
    override fun invoke(it: WebViewInstance): Boolean {
        return if (it.globalId == globalId) {
            it.webView.run {
                stopLoading()
                clearHistory()
                clearCache(true)
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }
            true
        } else false
    }
}
