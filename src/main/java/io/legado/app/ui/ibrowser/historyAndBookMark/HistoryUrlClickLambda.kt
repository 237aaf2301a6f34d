/*
 * Adapts a String callback to take a history entry, passing it only the entry's url.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.data.entities.BrowserHistory

class HistoryUrlClickLambda(private val onItemClick: (String) -> Unit) : (BrowserHistory) -> Unit {
    override fun invoke(history: BrowserHistory) {
        onItemClick(history.url)
    }
}
