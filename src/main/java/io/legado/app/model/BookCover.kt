package io.legado.app.model

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book

object BookCover {
    /** A cover for [book]: the one that a search or explore page gave for it, if any. */
    fun searchCover(book: Book): String? =
        appDb.searchBookDao.getSearchBook(book.bookUrl)?.coverUrl?.takeIf { it.isNotBlank() }
}
