package io.legado.app.help.book

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

object BookHelp {
    fun isLocalBook(book: Book) = book.isLocal
}

object BookMerger {
    /** [from] is the same book as [into] under another URL: its record and chapters leave the shelf. */
    suspend fun merge(from: Book, into: Book) = withContext(IO) {
        if (from.bookUrl == into.bookUrl) return@withContext
        appDb.bookChapterDao.delByBook(from.bookUrl)
        appDb.bookDao.delete(from)
    }
}
