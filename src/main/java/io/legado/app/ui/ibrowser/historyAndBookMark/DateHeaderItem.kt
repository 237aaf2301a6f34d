/*
 * List entry for a date header; toString prints only the date.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

data class DateHeaderItem(val date: String) : HistoryListEntry() {
    override fun toString(): String = "DateHeader(date=$date)"
}
