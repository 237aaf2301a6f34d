/*
 * Loads all browser history rows into the view model's histories state for observers.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.data.appDb

class LoadHistoryCoroutine(private val model: BrowserHistoryViewModel) {
    suspend operator fun invoke() {
        model.histories.value = appDb.browserHistoryDao.getAll()
    }
}
