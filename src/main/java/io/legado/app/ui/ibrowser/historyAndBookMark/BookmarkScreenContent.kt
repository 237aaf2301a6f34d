/*
 * Renders the bookmark screen inside the given padding, showing either a centered empty-state
 * message or a lazily built list of BookmarkItem rows. The bookmark list and the close-button flag
 * both come from Compose state, so a change to either redraws the screen.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.legado.app.data.entities.BrowserBookmark

@Composable
fun BookmarkScreenContent(
    padding: PaddingValues,
    markItems: State<List<BrowserBookmark>>,
    onBrowserBookmarkItemClick: (BrowserBookmark) -> Unit,
    showCloseButtons: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Reading markItems.value here makes the screen switch branches when the list becomes
        // empty or filled.
        if (markItems.value.isEmpty()) {
            Text(
                "还没有书签",
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(),
            )
        } else {
            LazyColumn {
                // A null key makes rows keyed by position, so removing a bookmark moves row state
                // to the next item.
                items(markItems.value, null) { bookmark ->
                    BookmarkItem(bookmark, {
                        // Passes the bookmark of this row, so each row calls the click callback
                        // with its own bookmark.
                        onBrowserBookmarkItemClick.invoke(bookmark)
                    }, showCloseButtons.value)
                }
            }
        }
    }
}
