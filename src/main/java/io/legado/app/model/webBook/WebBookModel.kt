package io.legado.app.model.webBook

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.exception.NoStackTraceException
import io.legado.app.help.config.AppConfig
import io.legado.app.help.http.CustomDns
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * The rule engine: fetches a book source's pages and reads books, tables of contents and
 * chapters from them with the source's rules (see data.entities.rule for their form).
 */
object WebBookModel {
    private val client by lazy { OkHttpClient.Builder().dns(CustomDns()).build() }

    /** The page at [url], which may be relative to the source's URL. */
    fun getDocument(source: BookSource, url: String): Document {
        val absolute = java.net.URI(source.bookSourceUrl).resolve(url).toString()
        val request = Request.Builder().url(absolute).header("User-Agent", AppConfig.userAgent).build()
        val html = client.newCall(request).execute().use {
            if (!it.isSuccessful) throw NoStackTraceException("${it.code} $absolute")
            it.body?.string().orEmpty()
        }
        return Jsoup.parse(html, absolute)
    }

    /** What [rule] takes of [element]: "selector@text", "selector@html" or "selector@attribute". */
    fun getString(element: Element, rule: String?): String {
        if (rule.isNullOrBlank()) return ""
        val selector = rule.substringBeforeLast("@", rule)
        val take = rule.substringAfterLast("@", "text")
        val target = if (selector.isBlank()) element else element.selectFirst(selector) ?: return ""
        return when (take) {
            "text" -> target.text()
            "html" -> target.html()
            "href", "src" -> target.absUrl(take)
            else -> target.attr(take)
        }.trim()
    }

    /** The books of the explore page [url]; "{{page}}" in it stands for [page]. */
    suspend fun exploreBook(source: BookSource, url: String, page: Int): List<SearchBook> = withContext(IO) {
        val rule = source.ruleExplore ?: throw NoStackTraceException("${source.bookSourceName}: no explore rule")
        val document = getDocument(source, url.replace("{{page}}", page.toString()))
        document.select(rule.bookList ?: "").map {
            SearchBook(
                bookUrl = getString(it, rule.bookUrl), origin = source.bookSourceUrl,
                originName = source.bookSourceName, name = getString(it, rule.name),
                author = getString(it, rule.author), kind = getString(it, rule.kind),
                coverUrl = getString(it, rule.coverUrl), intro = getString(it, rule.intro),
                latestChapterTitle = getString(it, rule.lastChapter)
            )
        }.filter { it.name.isNotEmpty() && it.bookUrl.isNotEmpty() }
    }

    /** [book] with the fields of its page; its table of contents is where the page says, else on it. */
    suspend fun getBookInfo(source: BookSource, book: Book): Book = withContext(IO) {
        val rule = source.ruleBookInfo ?: throw NoStackTraceException("${source.bookSourceName}: no book info rule")
        val page = getDocument(source, book.bookUrl)
        getString(page, rule.name).takeIf { it.isNotEmpty() }?.let { book.name = it }
        getString(page, rule.author).takeIf { it.isNotEmpty() }?.let { book.author = it }
        getString(page, rule.intro).takeIf { it.isNotEmpty() }?.let { book.intro = it }
        getString(page, rule.kind).takeIf { it.isNotEmpty() }?.let { book.kind = it }
        getString(page, rule.coverUrl).takeIf { it.isNotEmpty() }?.let { book.coverUrl = it }
        getString(page, rule.lastChapter).takeIf { it.isNotEmpty() }?.let { book.latestChapterTitle = it }
        book.tocUrl = getString(page, rule.tocUrl).ifEmpty { book.bookUrl }
        book.origin = source.bookSourceUrl
        book.originName = source.bookSourceName
        book
    }

    /** The chapters of [book]'s table of contents, in their order. */
    suspend fun getChapterList(source: BookSource, book: Book): List<BookChapter> = withContext(IO) {
        val rule = source.ruleToc ?: throw NoStackTraceException("${source.bookSourceName}: no toc rule")
        val page = getDocument(source, book.tocUrl.ifEmpty { book.bookUrl })
        page.select(rule.chapterList ?: "").mapIndexed { index, element ->
            BookChapter(getString(element, rule.chapterUrl), getString(element, rule.chapterName), book.bookUrl, index)
        }
    }

    /** The text of [chapter], a paragraph a line. */
    suspend fun getContent(source: BookSource, chapter: BookChapter): String = withContext(IO) {
        val rule = source.ruleContent ?: throw NoStackTraceException("${source.bookSourceName}: no content rule")
        val page = getDocument(source, chapter.url)
        val content = page.selectFirst(rule.content?.substringBeforeLast("@") ?: "") ?: return@withContext ""
        content.select("p").eachText().ifEmpty { listOf(content.text()) }.joinToString("\n")
    }
}
