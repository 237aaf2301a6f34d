/*
 * Orders two books by their names through the shared compareText helper, for use as a sort
 * comparator.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import io.legado.app.data.entities.Book
import io.legado.app.utils.compareText

/**
 * 书籍名称比较器
 * 职责：按书名排序
 */
internal object BookNameComparator : (Book, Book) -> Int {
    override fun invoke(book: Book, book1: Book): Int {
        return compareText(book.name, book1.name)
    }
}
