/*
 * Body for a DisposableEffect: each run registers a new ForegroundLifecycleObserver tied to
 * isForeground and returns a result that removes that same observer when disposed.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import io.legado.app.ui.browser.bookshelf.bookshelfContainer.ForegroundLifecycleObserver

class ForegroundObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val isForeground: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ForegroundLifecycleObserver(1, isForeground)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Passing this exact observer instance lets dispose remove what this run added.
        return ForegroundObserverDisposable(lifecycleOwner, observer)
    }
}
