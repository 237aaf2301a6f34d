/*
 * Fits an upload confirmation onto a given alert: the builder is cast to AlertDialogBuilder, its
 * positive button uploads the captured book, and WebViewLoader.show displays it.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import dialogs.AlertBuilder
import dialogs.AlertDialogBuilder
import io.legado.app.data.entities.Book
import loader.WebViewLoader

/**
 * 上传书籍确认对话框构建器
 */
class UploadBookConfirmDialogBuilder(
    private val activity: MyBookInfoActivity,
    private val book: Book,
) : (AlertBuilder<*>)->Unit {
    override fun invoke(alert: AlertBuilder<*>) {
        (alert as AlertDialogBuilder).positiveButton { _ ->
            activity.uploadBook(book)
        }
        WebViewLoader.show(alert)
    }
}
