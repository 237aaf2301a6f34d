/*
 * Adapts a String callback to take a bookmark, passing it only the bookmark's url when invoked.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.data.entities.BrowserBookmark

class BookmarkUrlClickLambda(private val onItemClick: (String) -> Unit) : (BrowserBookmark) -> Unit {
    override fun invoke(bookmark: BrowserBookmark) {
        onItemClick(bookmark.url)
    }
}
