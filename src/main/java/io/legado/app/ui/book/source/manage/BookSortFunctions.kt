package io.legado.app.ui.book.source.manage

import io.legado.app.data.entities.Book

/**
 * The orders of the bookshelf, by [selector]: 9 by hand (the book's order), 10 the latest update
 * first, 11 the later of update and reading first, any other the latest read first.
 */
fun BookSortFunctions(selector: Int): Comparator<Book> = when (selector) {
    9 -> compareBy { it.order }
    10 -> compareByDescending { it.latestChapterTime }
    11 -> compareByDescending { maxOf(it.latestChapterTime, it.durChapterTime) }
    else -> compareByDescending { it.durChapterTime }
}
