/*
 * Sits between the database flow and its consumer and sorts each emitted book list by the
 * fragment's bookSort value before passing it on.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import io.legado.app.data.entities.Book
import io.legado.app.ui.book.source.manage.BookSortFunctions

import kotlinx.coroutines.flow.FlowCollector

/**
 * 排序收集器
 * 职责：收集并排序书籍
 */
internal class SortingCollector(
    private val downstream: FlowCollector<List<Book>>,
    private val fragment: MyBooksFragment
) : FlowCollector<List<Book>> {
    override suspend fun emit(value: List<Book>) {
        downstream.emit(
            when (fragment.bookSort) {
                1 -> value.sortedWith(BookSortFunctions(10))
                2 -> value.sortedWith { a, b -> BookNameComparator(a, b) }
                3 -> value.sortedWith(BookSortFunctions(9))
                4 -> value.sortedWith(BookSortFunctions(11))
                else -> value.sortedWith(BookSortFunctions(12))
            }
        )
    }
}
