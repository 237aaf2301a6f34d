package io.legado.app.ui.ibrowser.pareseBookInfo

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.model.webBook.WebBookModel
import io.legado.app.model.webBook.WebBookParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLog
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Reads one page of a source, as the book info's lookup asks, with the rule engine: a book's page,
 * an explore page, a table of contents or a chapter. [callback] gets what was read (a Book, the
 * books of a page, the chapters, or a chapter's text); each step and failure goes to the log.
 */
object BookInfoParser2 {
    /** The parses under way; a new lookup forgets the earlier ones. */
    val taskQueue: MutableCollection<Job> = ConcurrentLinkedQueue()

    fun log(message: String) = AppLog.put(message)

    private fun parse(scope: CoroutineScope, callback: ((Any) -> Unit)?, block: suspend () -> Any) {
        taskQueue += scope.launch(Dispatchers.IO) {
            runCatching { block() }
                .onSuccess { callback?.invoke(it) }
                .onFailure { log("⇒失败: ${it.localizedMessage}") }
        }
    }

    fun parseBookInfo(scope: CoroutineScope, source: BookSource, book: Book, callback: (Any) -> Unit) =
        parse(scope, callback) { WebBookParser.parseBookInfo(source, book, true).getOrThrow() }

    fun parseFindPage(scope: CoroutineScope, source: BookSource, url: String, page: Int, callback: (Any) -> Unit) =
        parse(scope, callback) { WebBookModel.exploreBook(source, url, page) }

    fun parseToc(scope: CoroutineScope, source: BookSource, book: Book, callback: (Any) -> Unit) =
        parse(scope, callback) { WebBookParser.parseToc(source, book, null) }

    fun parseContent(scope: CoroutineScope, source: BookSource, book: Book, chapter: BookChapter, callback: ((Any) -> Unit)?) =
        parse(scope, callback) { WebBookModel.getContent(source, book, chapter).also { log(it) } }

    /** The sources here have no search rule: the search is logged as not possible. */
    fun parseSearchPage(scope: CoroutineScope, source: BookSource, key: String, page: Int) =
        log("⇒${source.bookSourceName}: 没有搜索规则, $key")
}
