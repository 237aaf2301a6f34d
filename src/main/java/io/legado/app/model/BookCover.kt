package io.legado.app.model

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

object BookCover {
    /** A cover for [book]: the one that a search or explore page gave for it, if any. */
    suspend fun searchCover(book: Book): String? = withContext(IO) {
        appDb.searchBookDao.getSearchBook(book.bookUrl)?.coverUrl?.takeIf { it.isNotBlank() }
    }
}
