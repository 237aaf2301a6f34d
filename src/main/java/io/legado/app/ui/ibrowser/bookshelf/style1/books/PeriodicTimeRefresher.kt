/*
 * Every 30 seconds while the coroutine is active, redraws the update time of all rows with a
 * "lastUpdateTime" payload.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import androidx.core.os.bundleOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 定时时间刷新 */
internal class PeriodicTimeRefresher(
    private val fragment: MyBooksFragment
) {
    suspend fun CoroutineScope.refresh() {
        while (isActive) {
            // The adapter is read again on each pass, so a replaced adapter is picked up.
            val adapter = fragment.booksAdapter
            adapter.notifyItemRangeChanged(0, adapter.itemCount, bundleOf("lastUpdateTime" to null))
            delay(1000L * 30)
        }
    }
}
