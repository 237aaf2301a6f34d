/*
 * Runs fetchBookInfo through the activity's view model when invoked, then has the activity refresh
 * the captured book on success.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.data.entities.Book

/**
 * 重新加载书籍信息的操作
 */
class ReloadBookInfoAction(
    private val activity: MyBookInfoActivity,
    private val book: Book,
) : ()->Unit {
    override fun invoke() {
        val model = activity.viewModel
        val task = model.execute(block = fetchBookInfo(model))
        task.onSuccess(onRefreshSuccess { activity.refreshBookInfo(book) })
    }
}
