package io.legado.app.model.webBook

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ContentRule
import io.legado.app.exception.NoStackTraceException
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

/** Reads the text of one page of a chapter with the source's content rule. */
class WebBookFetcher {
    /**
     * The text of the page [url] of [chapter] of [book], a paragraph a line; [html], when it is not
     * empty, is the chapter's own page already fetched.
     */
    suspend fun fetch(source: BookSource, book: Book, rule: ContentRule, chapter: BookChapter, html: String?, url: String): String =
        withContext(IO) {
            val page = if (url == chapter.url && !html.isNullOrEmpty()) Jsoup.parse(html, url) else WebBookModel.getDocument(source, url)
            val content = page.selectFirst(rule.content?.substringBeforeLast("@") ?: "")
                ?: throw NoStackTraceException("${book.name} ${chapter.title}: no content at $url")
            content.select("p").eachText().ifEmpty { listOf(content.text()) }.joinToString("\n")
        }
}
