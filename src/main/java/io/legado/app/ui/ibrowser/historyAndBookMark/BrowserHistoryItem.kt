/*
 * List entry that wraps one BrowserHistory record for the history list.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.data.entities.BrowserHistory

data class BrowserHistoryItem(
    val history: BrowserHistory
) : HistoryListEntry()
