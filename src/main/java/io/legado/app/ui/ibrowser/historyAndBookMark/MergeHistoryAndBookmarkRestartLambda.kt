/*
 * Captures a default tab index and a String click callback so that MergeHistoryAndBookmark can
 * later be called as a parameterless composable.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.Composable

internal class MergeHistoryAndBookmarkRestartLambda(private val defaultTab: Int,
                                                    private val onItemClick: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        MergeHistoryAndBookmark(defaultTab,onItemClick)
    }
}
