/*
 * Disposal result that unregisters the given ForegroundLifecycleObserver from the owner's
 * lifecycle, so an observer added by an effect is dropped when that effect leaves composition.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import io.legado.app.ui.browser.bookshelf.bookshelfContainer.ForegroundLifecycleObserver

class ForegroundObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: ForegroundLifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
