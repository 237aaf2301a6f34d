/*
 * Adapts a per-entry content type function into an index-based lookup over items.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

class ItemContentTypeLookup(
    private val contentType: (HistoryListEntry) -> Any?,
    private val items: List<HistoryListEntry>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
