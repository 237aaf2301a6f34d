/*
 * Binds one bookmark to a click callback, giving a no-argument function that passes that bookmark
 * on.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.data.entities.BrowserBookmark

class BookmarkClickAction(
    private val onClick: (BrowserBookmark) -> Unit,
    private val bookmark: BrowserBookmark
) : () -> Unit {
    override fun invoke() {
        onClick(bookmark)
    }
}
