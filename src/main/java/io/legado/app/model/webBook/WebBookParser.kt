package io.legado.app.model.webBook

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.exception.NoStackTraceException
import io.legado.app.model.webBook.WebBookModel.getDocument
import io.legado.app.model.webBook.WebBookModel.getString
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.withContext

/** Reads a book's page and its table of contents with the source's rules. */
object WebBookParser {
    /**
     * [book] with the fields of its page; its table of contents is where the page says, else on it.
     * The page's name and author replace the book's own only when [canReName] or the book has none.
     */
    @JvmName("parseBookInfo")
    suspend fun parseBookInfo(source: BookSource, book: Book, canReName: Boolean): Result<Book> = runCatching {
        withContext(IO) {
            val rule = source.ruleBookInfo ?: throw NoStackTraceException("${source.bookSourceName}: no book info rule")
            val page = getDocument(source, book.bookUrl)
            val rename = canReName || book.name.isEmpty()
            getString(page, rule.name).takeIf { rename && it.isNotEmpty() }?.let { book.name = it }
            getString(page, rule.author).takeIf { rename && it.isNotEmpty() }?.let { book.author = it }
            getString(page, rule.intro).takeIf { it.isNotEmpty() }?.let { book.intro = it }
            getString(page, rule.kind).takeIf { it.isNotEmpty() }?.let { book.kind = it }
            getString(page, rule.coverUrl).takeIf { it.isNotEmpty() }?.let { book.coverUrl = it }
            getString(page, rule.lastChapter).takeIf { it.isNotEmpty() }?.let { book.latestChapterTitle = it }
            book.tocUrl = getString(page, rule.tocUrl).ifEmpty { book.bookUrl }
            book.origin = source.bookSourceUrl
            book.originName = source.bookSourceName
            book
        }
    }

    /** The chapters of the table of contents at [tocUrl] (the book's when null), in their order. */
    suspend fun parseToc(source: BookSource, book: Book, tocUrl: String?): List<BookChapter> = withContext(IO) {
        val rule = source.ruleToc ?: throw NoStackTraceException("${source.bookSourceName}: no toc rule")
        val page = getDocument(source, tocUrl ?: book.tocUrl.ifEmpty { book.bookUrl })
        val chapters = ArrayList<BookChapter>()
        val collector = BookChapterCollector({ chapters += it }, book)
        page.select(rule.chapterList ?: "").forEach {
            collector.emit(BookChapter(getString(it, rule.chapterUrl), getString(it, rule.chapterName)))
        }
        chapters
    }

    /** The texts of [chapters] (the book's chapters on the shelf when null), in their order. */
    suspend fun parseChapters(source: BookSource, book: Book, chapters: List<BookChapter>?): List<String> {
        val texts = ArrayList<String>()
        (chapters ?: appDb.bookChapterDao.getChapterList(book.bookUrl)).asFlow().collect(WebBookFlowCollector({ texts += it }, source, book))
        return texts
    }
}
