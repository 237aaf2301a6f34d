/*
 * The dispose result paired with WebViewForegroundEffect: dispose detaches the observer from the
 * owner's lifecycle, so it stops updating the foreground state.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import io.legado.app.ui.browser.bookshelf.bookshelfContainer.ForegroundLifecycleObserver

class WebViewManagerDisposeResult(
    private val owner: LifecycleOwner,
    private val observer: ForegroundLifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
