/*
 * Uploads a book to WebDav behind the activity's wait dialog, stamping lastCheckTime and saving
 * the book on success; any failure becomes a toast, and the dialog is dismissed either way.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.data.entities.Book
import io.legado.app.exception.NoStackTraceException
import io.legado.app.model.remote.BookWebDavService
import io.legado.app.utils.ToastUtils

/**
 * 上传书籍到 WebDav 协程
 */
suspend fun uploadBookToWebDavCoroutine(activity: MyBookInfoActivity, bookWebDav: BookWebDavService?, book: Book) {
    activity.waitDialog.setText("上传中.....")
    activity.waitDialog.show()
    try {
        // A null service is thrown so that the toast and dismissal paths handle it.
        bookWebDav ?: throw NoStackTraceException("未配置webDav")
        bookWebDav.upload(book)
        book.lastCheckTime = System.currentTimeMillis()
        activity.viewModel.saveBook(book, null)
    } catch (e: Exception) {
        ToastUtils.toast(activity, e.localizedMessage)
    } finally {
        activity.waitDialog.dismiss()
    }
}
