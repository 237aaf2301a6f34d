/*
 * Disposable-effect body that registers a ForegroundLifecycleObserver, which receives the
 * isForeground state, on the lifecycle owner. It returns a result whose dispose removes that same
 * observer instance. The observer therefore updates isForeground only while the effect stays in
 * composition.
 */
package io.legado.app.ui.ibrowser.search

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import io.legado.app.ui.browser.bookshelf.bookshelfContainer.ForegroundLifecycleObserver

class SearchPageScreenEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val isForeground: MutableState<Boolean>
): (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver = ForegroundLifecycleObserver(3, isForeground)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return object : DisposableEffectResult { override fun dispose() { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) } }
    }
}
