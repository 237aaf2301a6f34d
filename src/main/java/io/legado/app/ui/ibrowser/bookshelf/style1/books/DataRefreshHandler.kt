/*
 * Handles a data refresh event by redrawing every row, restarting the update-time job and
 * reloading books. The event string is ignored.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

/**
 * 数据刷新事件处理器
 * 职责：刷新列表数据和整体状态
 */
internal class DataRefreshHandler(
    private val fragment: MyBooksFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.booksAdapter.notifyDataSetChanged()
        fragment.startUpdateTimeJob()
        fragment.loadBooks()
    }
}
