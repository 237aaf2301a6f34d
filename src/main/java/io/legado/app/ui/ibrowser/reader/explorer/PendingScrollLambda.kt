/*
 * Ends a row's loading state and carries out a scroll that was waiting for that row.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import io.legado.app.databinding.IbrowserItemFindBookBinding

class PendingScrollLambda(
    private val binding: IbrowserItemFindBookBinding,
    private val adapter: MyExploreAdapter
) {
    suspend operator fun invoke() {
        binding.rotateLoading.hide()
        val position = adapter.pendingScrollPosition
        // A pendingScrollPosition of -1 means no scroll is waiting, so any value of 0 or more is a
        // real row.
        if (position >= 0) {
            (adapter.callBack as MyExploreFragment).scrollToPosition(position)
            // The reset makes the scroll run only once, even if this runs again for another row.
            adapter.pendingScrollPosition = -1
        }
    }
}
