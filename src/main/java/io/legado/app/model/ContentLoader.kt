package io.legado.app.model

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.appDb
import io.legado.app.exception.NoStackTraceException
import io.legado.app.model.webBook.WebBookModel
import io.legado.app.utils.stackTraceStr
import logging.AppLog

/** Reads a chapter's text through its book's source, and logs how it went. */
object ContentLoader {
    const val tag = "ContentLoader"

    /** [state]: 1000 when a page is read, -1 on an error, else a step. */
    fun log(tag: String, msg: String, state: Int = 0) = AppLog.put("$tag[$state] $msg")

    suspend fun loadContent(book: Book, chapter: BookChapter): String {
        val source = appDb.bookSourceDao.getBookSource(book.origin) ?: throw NoStackTraceException("书源不存在:${book.origin}")
        log(tag, "︾开始解析正文页:${chapter.url}")
        return WebBookModel.getCachedChapter(source, book, chapter, null)
            .onSuccess { log(tag, "︽正文页解析完成", state = 1000) }
            .onFailure { log(tag, it.stackTraceStr, state = -1) }
            .getOrThrow()
    }
}
