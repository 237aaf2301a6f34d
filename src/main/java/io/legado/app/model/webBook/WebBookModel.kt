package io.legado.app.model.webBook

import app.util.EpubUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.constant.EventBus
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.exception.NoStackTraceException
import io.legado.app.help.config.AppConfig
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.help.http.CustomDns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import java.io.File
import java.util.UUID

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
        val books = ArrayList<SearchBook>()
        WebBookListCollector { books += it }.emit(document.select(rule.bookList ?: "").map {
            SearchBook(
                bookUrl = getString(it, rule.bookUrl), origin = source.bookSourceUrl,
                originName = source.bookSourceName, name = getString(it, rule.name),
                author = getString(it, rule.author), kind = getString(it, rule.kind),
                coverUrl = getString(it, rule.coverUrl), intro = getString(it, rule.intro),
                latestChapterTitle = getString(it, rule.lastChapter)
            )
        })
        books
    }

    /** [book] read again from its page (see WebBookParser.parseBookInfo); a book on the shelf is stored so. */
    @JvmName("loadBookInfo")
    suspend fun loadBookInfo(source: BookSource, book: Book, canReName: Boolean): Result<Book> =
        WebBookParser.parseBookInfo(source, book, canReName).onSuccess {
            if (appDb.bookDao.getBook(it.bookUrl) != null) appDb.bookDao.update(it)
        }

    /** [loadBookInfo] run in [scope], with callbacks for the book read again. */
    fun getBookInfo(scope: CoroutineScope, source: BookSource, book: Book, canReName: Boolean): Coroutine<Book> =
        Coroutine.async(scope) { loadBookInfo(source, book, canReName).getOrThrow() }

    /** The chapters of [book]: those on the shelf, else (or for another [tocUrl]) the source's. */
    suspend fun loadChapterList(source: BookSource, book: Book, tocUrl: String?): List<BookChapter> =
        appDb.bookChapterDao.getChapterList(book.bookUrl).takeIf { tocUrl == null && it.isNotEmpty() }
            ?: WebBookParser.parseToc(source, book, tocUrl)

    /** The chapters read again from the source; a book on the shelf keeps them. */
    suspend fun refreshChapters(source: BookSource, book: Book, tocUrl: String?): List<BookChapter> {
        val chapters = WebBookParser.parseToc(source, book, tocUrl)
        if (appDb.bookDao.getBook(book.bookUrl) != null) {
            appDb.bookChapterDao.delByBook(book.bookUrl)
            appDb.bookChapterDao.insert(*chapters.toTypedArray())
            book.totalChapterNum = chapters.size
            appDb.bookDao.update(book)
            LiveEventBus.get<String>(EventBus.UP_BOOKSHELF).post(book.bookUrl)
        }
        return chapters
    }

    /** The text of [chapter], read once from the source and then from the book's folder of [cacheDir]. */
    @JvmName("getCachedChapter")
    suspend fun getCachedChapter(source: BookSource, book: Book, chapter: BookChapter, cacheDir: File?): Result<String> =
        runCatching {
            val dir = File(cacheDir ?: File(EpubUtils.requireAppContext().cacheDir, "book_cache"), UUID.nameUUIDFromBytes(book.bookUrl.toByteArray()).toString())
            val file = File(dir, "${chapter.index}.txt")
            if (file.isFile) return@runCatching file.readText()
            getContent(source, book, chapter).also { withContext(IO) { dir.mkdirs(); file.writeText(it) } }
        }

    /** The text of [chapter], a paragraph a line: its pages read with the content rule, then joined. */
    suspend fun getContent(source: BookSource, book: Book, chapter: BookChapter): String {
        val rule = source.ruleContent ?: throw NoStackTraceException("${source.bookSourceName}: no content rule")
        val pages = ArrayList<String>()
        ContentFlow(flowOf(chapter.url), source, book, rule, chapter, "").collect(CollectingFlowCollector(pages, 1))
        return pages.joinToString("\n")
    }
}
