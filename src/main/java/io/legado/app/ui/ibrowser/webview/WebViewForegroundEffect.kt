/*
 * The body of a disposable effect: it adds a ForegroundLifecycleObserver, which writes to
 * isForeground, to the owner's lifecycle. It returns a result whose dispose removes that same
 * observer.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import io.legado.app.ui.browser.bookshelf.bookshelfContainer.ForegroundLifecycleObserver

class WebViewForegroundEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val isForeground: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Each run makes a new observer and hands that exact instance to the dispose result, so
        // every add is matched by one remove.
        val observer = ForegroundLifecycleObserver(4, isForeground)
        lifecycleOwner.lifecycle.addObserver(observer)
        return WebViewManagerDisposeResult(lifecycleOwner, observer)
    }
}
