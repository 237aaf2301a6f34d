package io.legado.app.help.book

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book

object BookHelp {
    fun isLocalBook(book: Book) = book.isLocal
}

object BookMerger {
    /** [from] is the same book as [into] under another URL: its record and chapters leave the shelf. */
    fun merge(from: Book, into: Book) {
        if (from.bookUrl == into.bookUrl) return
        appDb.bookChapterDao.delByBook(from.bookUrl)
        appDb.bookDao.delete(from)
    }
}
