/*
 * Renders one row of the lazy history list by index, drawing a DateHeader for date entries and a
 * clickable HistoryItem for history entries.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.legado.app.data.entities.BrowserHistory

class HistoryListItemContent(
    private val items: List<HistoryListEntry>,
    private val onHistoryItemClick: (BrowserHistory) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; any other entry type draws nothing.
        when (val item = items[index]) {
            is DateHeaderItem -> {
                DateHeader(text = item.date)
            }

            is BrowserHistoryItem -> {
                HistoryItem(
                    history = item.history,
                    // The clicked entry is always this row's own history
                    onClick = { onHistoryItemClick(item.history) }
                )
            }

            else -> {}
        }
    }
}
