package io.legado.app.ui.ibrowser.historyAndBookMark

data class DateHeaderItem(val date: String) : HistoryPlaceholder() {
    /**
     * Replaces the generated toString, which would print DateHeaderItem instead.
     */
    override fun toString(): String = "DateHeader(date=$date)"
}
