/*
 * Deletes one bookmark from the database when invoked as a no-argument callback.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.data.appDb
import io.legado.app.data.entities.BrowserBookmark
import io.legado.app.ui.ibrowser.global.BrowserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteBookmarkAction(private val bookmark: BrowserBookmark) : () -> Unit {
    override fun invoke() {
        // Hides the sheet first, then deletes by the bookmark's URL.
        BrowserState.hideSheet()
        // The deletion runs in a new coroutine on the IO dispatcher, so invoke returns before the
        // row is removed and any failure stays inside that coroutine.
        CoroutineScope(Dispatchers.IO).launch { appDb.browserBookmarkDao.deleteByUrl(bookmark.url) }
    }
}
