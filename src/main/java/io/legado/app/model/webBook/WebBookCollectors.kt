package io.legado.app.model.webBook

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import kotlinx.coroutines.flow.FlowCollector

/** Hands on the books of a page that have a name and a URL. */
class WebBookListCollector(private val collector: FlowCollector<SearchBook>) : FlowCollector<List<SearchBook>> {
    override suspend fun emit(value: List<SearchBook>) {
        for (book in value) if (book.name.isNotEmpty() && book.bookUrl.isNotEmpty()) collector.emit(book)
    }
}

/** Hands on the chapters of [book]'s table of contents numbered in order, each URL once. */
class BookChapterCollector(private val collector: FlowCollector<BookChapter>, private val book: Book) : FlowCollector<BookChapter> {
    private val urls = HashSet<String>()

    override suspend fun emit(value: BookChapter) {
        if (!urls.add(value.url)) return
        value.bookUrl = book.bookUrl
        value.index = urls.size - 1
        collector.emit(value)
    }
}

/** Hands on the text of each chapter of [book] that it is given, read from [source]. */
class WebBookFlowCollector(
    private val collector: FlowCollector<String>,
    private val source: BookSource,
    private val book: Book,
) : FlowCollector<BookChapter> {
    override suspend fun emit(value: BookChapter) = collector.emit(WebBookModel.getContent(source, book, value))
}
