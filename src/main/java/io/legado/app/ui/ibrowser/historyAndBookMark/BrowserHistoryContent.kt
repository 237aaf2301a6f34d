/*
 * Renders the browser history screen from a list of entries held in a Compose State, filling the
 * area inside the given padding. The state's value is read inside the column, so the screen
 * recomposes when the list changes. An empty list shows a single placeholder text. Otherwise a
 * lazy list renders one row per entry.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.legado.app.data.entities.BrowserHistory

@Composable
fun BrowserHistoryContent(
    historyItems: State<List<HistoryListEntry>>,
    onHistoryItemClick: (BrowserHistory) -> Unit,
    padding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val historyList = historyItems.value

        // fillMaxSize followed by wrapContentSize lets the placeholder take the whole area while
        // centring itself within it.
        if (historyList.isEmpty()) Text(
            text = "没有浏览记录",
            modifier = Modifier.fillMaxSize().wrapContentSize()
        ) else {
            LazyColumn {
                // Each row builds a HistoryListItemContent from the full list and the click
                // callback, then invokes it with the item scope and the row index.
                items(historyList.size) { index ->
                    HistoryListItemContent(historyList, onHistoryItemClick)(this, index)
                }
            }
        }
    }
}
