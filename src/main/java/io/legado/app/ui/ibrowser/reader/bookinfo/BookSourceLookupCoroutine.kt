/*
 * Looks up a book source for a URL or keyword and starts the matching parse. The host of bookUrl
 * is matched against the source domain patterns, falling back to its last two labels, and the
 * first match is used. The key then picks the parser entry: a recognised book URL opens a detail
 * page, "::" opens a find page, "++" a table of contents, "--" a content page, and anything else
 * runs a keyword search. When no source is found, a toast is shown.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import androidx.lifecycle.viewModelScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.ui.ibrowser.pareseBookInfo.BookInfoParser2
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI

/**
 * 书源搜索/获取书籍信息的协程
 */
suspend fun bookSourceLookupCoroutine(bookUrl: String, model: MyBookInfoViewModel) {
    // A malformed URL, or one with no host, finds no source.
    var domain = runCatching { URI(bookUrl).host }.getOrNull() ?: return ToastUtils.toast(model.context, "未找到书源 $bookUrl")
    // prepareBookUrl's block runs on the IO dispatcher and finishes before the source lookup
    // starts.
    withContext(Dispatchers.IO, prepareBookUrl(bookUrl))
    val bookSourceDao = appDb.bookSourceDao
    var bookSource = bookSourceDao.findBookSourceByDomainPattern(domain!!)

    if (bookSource.isNullOrEmpty()) {
        // Fallback keeps the last two labels, e.g. "m.book.example.com" becomes "example.com".
        val domainParts = domain.split(".")
        if (domainParts.size > 2) {
            domain = domainParts.takeLast(2).joinToString(".")
            bookSource = appDb.bookSourceDao.findBookSourceByDomainPattern(domain)
        }
    }

    if (!bookSource.isNullOrEmpty()) {
        ToastUtils.toast(model.context, "请耐心等待搜索结果")
        val book = bookSource[0]
        val key = bookUrl
        val callback = LookupResultCallback(model, key)
        BookInfoParser2.taskQueue.clear()
        val fileSizePriority = ToastUtils.isBookUrl(key)

        // This check comes first, so a key recognised as a book URL opens the detail page even if
        // it also contains "::" or starts with a prefix.
        if (fileSizePriority) {
            val bookInfo = Book().apply {
                origin = book.bookSourceUrl
                this.bookUrl = key
            }
            BookInfoParser2.log("⇒开始访问详情页:$key")
            BookInfoParser2.parseBookInfo(model.viewModelScope, book, bookInfo, callback)
        } else if (key.contains("::")) {
            val url = key.substringAfter("::", key)
            BookInfoParser2.log("⇒开始访问发现页:$url")
            BookInfoParser2.parseFindPage(model.viewModelScope, book, url, 1, callback)
        } else if (key.startsWith("++")) {
            val tocUrl = key.substring(2)
            val bookInfo = Book().apply {
                origin = book.bookSourceUrl
                this.tocUrl = tocUrl
            }
            BookInfoParser2.log("⇒开始访目录页:$tocUrl")
            BookInfoParser2.parseToc(model.viewModelScope, book, bookInfo, callback)
        } else if (key.startsWith("--")) {
            val bookContentUrl  = key.substring(2)
            val bookInfo        = Book().apply { origin = book.bookSourceUrl }
            BookInfoParser2.log("⇒开始访正文页:$bookContentUrl")
            // The content branch and the search branch pass no LookupResultCallback, so callback
            // is unused there.
            val chapter = BookChapter().apply {
                title = "调试"
                url = bookContentUrl
            }
            BookInfoParser2.parseContent(model.viewModelScope, book, bookInfo, chapter, null)
        } else {
            BookInfoParser2.log("⇒开始搜索关键字:$key")
            BookInfoParser2.parseSearchPage(model.viewModelScope, book, key, 1)
        }
    } else {
        ToastUtils.toast(model.context, "未找到书源 $domain, 或未初始化完整")
    }
}
