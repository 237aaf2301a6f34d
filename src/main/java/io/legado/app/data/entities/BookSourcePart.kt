package io.legado.app.data.entities

import io.legado.app.data.appDb

/** The columns of a book source that its lists show; [bookSource] reads the whole row. */
data class BookSourcePart(
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceGroup: String? = null,
    var customOrder: Int = 0,
    var enabledExplore: Boolean = true,
) {
    val bookSource: BookSource? get() = appDb.bookSourceDao.getBookSource(bookSourceUrl)
}

/**
 * Parts whose bookSource is null are skipped, so the result can be shorter than the input.
 */
fun List<BookSourcePart>.toBookSource(): List<BookSource> {
    val bookSources = arrayListOf<BookSource>()
    forEach { bookSourcePart ->
        bookSourcePart.bookSource?.let {
            bookSources.add(it)
        }
    }
    return bookSources
}
