/*
 * Binds one history entry to a callback, yielding a no-argument function that passes that entry.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.data.entities.BrowserHistory

class HistoryClickLambda(
    private val onClick: (BrowserHistory) -> Unit,
    private val history: BrowserHistory
) : () -> Unit {
    override fun invoke() {
        onClick(history)
    }
}
