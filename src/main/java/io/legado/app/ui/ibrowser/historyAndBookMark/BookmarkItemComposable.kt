/*
 * Holds a bookmark, click callback and close-button flag, and invoking it during composition
 * passes all three to BookmarkItem.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.Composable
import io.legado.app.data.entities.BrowserBookmark

class BookmarkItemComposable(private val bookmark: BrowserBookmark, private val onClick: (BrowserBookmark) -> Unit, private val showCloseButton: Boolean) {
    @Composable
    operator fun invoke() {
        BookmarkItem(bookmark, onClick, showCloseButton)
    }
}
