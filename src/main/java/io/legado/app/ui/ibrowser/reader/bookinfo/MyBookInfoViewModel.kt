package io.legado.app.ui.ibrowser.reader.bookinfo

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.model.webBook.WebBookModel
import io.legado.app.ui.ibrowser.utils.SiteRuleUtils
import io.legado.app.utils.msg
import kotlinx.coroutines.CoroutineScope

/**
 * A book's info: read from the shelf, or from the search result of its URL, then its table of
 * contents; saved to the shelf, or read again from its source.
 */
class MyBookInfoViewModel(application: Application) : BaseViewModel(application) {
    val bookLiveData = MutableLiveData<Book>()
    val chapterListLiveData = MutableLiveData<List<BookChapter>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()
    var bookSource: BookSource? = null
    /** The book is to be written to the shelf when it is saved. */
    var bookChanged = false
    val autoSaveCover = true
    /** The book's files to download, as its page lists them. */
    val webFiles = linkedSetOf<SearchBookItem>()

    /** Loads the book of the "bookUrl" extra: the shelf's record, else the search result's. */
    fun initData(intent: Intent) {
        val bookUrl = intent.getStringExtra("bookUrl") ?: return
        execute {
            LoadBookDetailLambda(bookUrl, this@MyBookInfoViewModel).invoke()
            if (appDb.bookDao.getBook(bookUrl) == null) {
                appDb.searchBookDao.getSearchBook(bookUrl)?.toBook()?.let { BookInfoLoadLambda(this@MyBookInfoViewModel, it).invoke() }
                    // A page's URL alone: its site's source reads the book.
                    ?: bookSourceLookupCoroutine(bookUrl, this@MyBookInfoViewModel)
            }
        }
    }

    fun getCurrentBook(inBookshelf: Boolean): Book? =
        bookLiveData.value?.takeIf { !inBookshelf || appDb.bookDao.getBook(it.bookUrl) != null }

    /** Reads the book's page for its table of contents, then the chapters. */
    fun requestToc(book: Book) {
        val source = bookSource ?: return
        loadingLiveData.postValue(true)
        execute { WebBookModel.loadBookInfo(source, book, true).getOrThrow() }
            .onSuccess {
                bookLiveData.postValue(it)
                loadChapters(it, this)
            }
            .onError { errorLiveData.postValue(it.msg) }
            .onFinally { ClearLoadingStateLambda(this@MyBookInfoViewModel).invoke() }
    }

    /** Reads the chapters from the source; a book on the shelf keeps them. */
    fun loadChapters(book: Book, scope: CoroutineScope) {
        val source = bookSource ?: return
        execute(scope) { WebBookModel.refreshChapters(source, book, null) }.onSuccess { chapterListLiveData.postValue(it) }
            .onError { errorLiveData.postValue(it.msg) }
    }

    fun refreshChapters(book: Book, scope: CoroutineScope) = loadChapters(book, scope)

    fun saveCover(book: Book, success: (() -> Unit)?) = saveBook(book, success)

    /** Writes the book to the shelf, with its chapters. */
    fun saveBook(book: Book, success: (() -> Unit)?) {
        bookChanged = true
        execute { bookSaveCoroutine(book.copy(), this@MyBookInfoViewModel, this, book) }
            .onSuccess { success?.invoke() }
    }
}

/** Reads the book's page again from its source. */
fun fetchBookInfo(model: MyBookInfoViewModel): suspend CoroutineScope.() -> Book = {
    val book = model.bookLiveData.value ?: throw IllegalStateException("no book")
    val source = model.bookSource ?: throw IllegalStateException("no book source")
    WebBookModel.loadBookInfo(source, book, true).getOrThrow().also { model.bookLiveData.postValue(it) }
}

fun onRefreshSuccess(block: () -> Unit): suspend CoroutineScope.(Book) -> Unit = { block() }

/** A local book has no source: its chapters are the stored ones. */
fun loadLocalBook(model: MyBookInfoViewModel, book: Book): suspend CoroutineScope.() -> List<BookChapter> =
    { appDb.bookChapterDao.getChapterList(book.bookUrl) }

fun onLocalBookError(model: MyBookInfoViewModel): suspend CoroutineScope.(Throwable) -> Unit =
    { model.errorLiveData.postValue(it.msg) }

fun onLocalBookLoaded(model: MyBookInfoViewModel): suspend CoroutineScope.(List<BookChapter>) -> Unit =
    { model.chapterListLiveData.postValue(it) }

/** Before a lookup by URL: the rules of the URL's book site, fresh from the backend. */
fun prepareBookUrl(bookUrl: String): suspend CoroutineScope.() -> Unit = {
    val host = runCatching { java.net.URI(bookUrl).host }.getOrNull()
    listOfNotNull(host, app.util.EpubUtils.getBaseDomain(bookUrl))
        .firstOrNull { appDb.bookSourceSiteDao.hasDomain(it) }
        ?.let { SiteRuleUtils.downloadRuleForDomain(it) }
}
