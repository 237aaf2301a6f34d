/*
 * Flattens the view model's current browser history into a single list in which each run of
 * same-day entries is preceded by a date header. Entries keep their incoming order, and an empty
 * history yields an empty list.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.data.entities.BrowserHistory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryStateDerivation(private val browserHistoryViewModel: BrowserHistoryViewModel) :
    () -> List<HistoryListEntry> {
    override fun invoke(): List<HistoryListEntry> {
        val historyList: List<BrowserHistory> = browserHistoryViewModel.historyState.value
        val result = mutableListOf<HistoryListEntry>()
        var lastDateString: String? = null
        // Dates are formatted in the default locale and time zone, so entries are grouped by local
        // calendar day.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd , EEEE", Locale.getDefault())

        for (browserHistory in historyList) {
            val historyDate = Date(browserHistory.timestamp)
            val dateString = dateFormat.format(historyDate)

            // a date header precedes the first entry of each day
            if (dateString != lastDateString) {
                // Only consecutive entries are grouped. Timestamps on days A, A, B, A produce
                // headers A, B, A, so the input order decides where headers appear.
                result.add(DateHeaderItem(dateString))
                lastDateString = dateString
            }

            result.add(BrowserHistoryItem(browserHistory))
        }

        return result
    }
}
