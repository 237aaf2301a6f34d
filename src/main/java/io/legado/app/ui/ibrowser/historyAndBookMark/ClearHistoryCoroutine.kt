/*
 * Deletes all history rows, then reloads the table into the view model's histories state.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.data.appDb

class ClearHistoryCoroutine(private val model: BrowserHistoryViewModel) {
    suspend operator fun invoke() {
        appDb.browserHistoryDao.deleteAll()
        model.histories.value = appDb.browserHistoryDao.getAll()
    }
}
