/*
 * Persists an edited book and then reloads its contents. The stored row is found by the old name
 * and author, and only when its origin matches does it call updateTo with the new book and flag
 * the model as changed. A changed book is inserted or updated by bookUrl, and a renamed or moved
 * book is merged through BookMerger. Local books then load through model.execute, while others
 * refresh their chapters.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.BookHelp
import io.legado.app.help.book.BookMerger
import kotlinx.coroutines.CoroutineScope

/**
 * 保存书籍协程
 */
suspend fun bookSaveCoroutine(oldBook: Book, model: MyBookInfoViewModel, scope: CoroutineScope, book: Book) {
    var dbBook = appDb.bookDao.getBook(oldBook.name, oldBook.author)
    if (dbBook != null && dbBook.origin == oldBook.origin) {
        dbBook.updateTo(book)
        model.bookChanged = true
    }
    model.bookLiveData.postValue(book)

    if (model.bookChanged) {
        // bookUrl 不存在时执行插入数据的操作
        if (appDb.bookDao.getBook(book.bookUrl) == null) {
            appDb.bookDao.insert(book)
        }
        // 数据库中已存在,执行更新操作
        else {
            appDb.bookDao.update(book)
        }
        // 书名或书籍地址变化则合并
        if (dbBook != null && (dbBook.name != oldBook.name || dbBook.bookUrl != oldBook.bookUrl)) {
            BookMerger.merge(dbBook, oldBook)
        }
    }

    if (BookHelp.isLocalBook(book)) {
        val loadTask = model.execute(scope = scope, block = loadLocalBook(model, book))
        loadTask.onError(onLocalBookError(model))
        loadTask.onSuccess(onLocalBookLoaded(model))
    } else {
        model.refreshChapters(book, scope)
    }
}
