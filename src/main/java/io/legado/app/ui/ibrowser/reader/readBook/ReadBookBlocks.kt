package io.legado.app.ui.ibrowser.reader.readBook

import android.content.Intent
import android.net.Uri
import android.util.Log
import app.util.EpubUtils
import com.bumptech.glide.Glide
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.exception.NoStackTraceException
import io.legado.app.model.ReadBook
import io.legado.app.model.webBook.WebBookModel
import io.legado.app.utils.msg
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext
import java.net.URI
import kotlin.coroutines.Continuation

/*
 * The blocks that MyBaseReadBookViewModel hands to execute and to its callbacks. The last parameter
 * of each is the continuation slot that the view model's calls fill with null.
 */

/** What runs once the chapter that the reader was asked to open is shown. */
typealias ChapterOpenCallback = () -> Unit

/** The error blocks: the message in a toast. */
private fun toastError(viewModel: MyBaseReadBookViewModel): suspend CoroutineScope.(Throwable) -> Unit =
    { viewModel.context.toastOnUi(it.msg) }

/** Shows the current chapter of [book] with [toc] as its chapters (read and shown by ReadBook). */
fun loadContentBlock(viewModel: MyBaseReadBookViewModel, book: Book, toc: List<Any?>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.toc = toc
    val chapters = toc.filterIsInstance<BookChapter>()
    viewModel.chapterIndex = book.durChapterIndex.coerceIn(0, (chapters.size - 1).coerceAtLeast(0))
    book.durChapterIndex = viewModel.chapterIndex
    book.totalChapterNum = chapters.size
    withContext(Main) {
        ReadBook.chapters = chapters
        ReadBook.durChapterIndex = viewModel.chapterIndex
        ReadBook.loadContent()
    }
}

fun loadContentError(viewModel: MyBaseReadBookViewModel, continuation: Continuation<*>?) = toastError(viewModel)

/** The shelf keeps the book's chapter count and position. */
fun loadContentFinally(book: Book, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { withContext(IO) { appDb.bookDao.update(book) } }

/** A local book's information as the shelf holds it. */
fun updateBookInfoBlock(book: Book, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { appDb.bookDao.update(book) }

fun updateBookInfoError(viewModel: MyBaseReadBookViewModel, continuation: Continuation<*>?) = toastError(viewModel)

/** A local book opened again from the shelf's copy. */
fun refreshBookBlock(book: Book, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val stored = appDb.bookDao.getBook(book.bookUrl) ?: book
    withContext(Main) {
        ReadBook.resetData(stored)
        ReadBook.loadContent()
    }
}

fun refreshLocalBookError(viewModel: MyBaseReadBookViewModel, continuation: Continuation<*>?) = toastError(viewModel)

/**
 * The book information read again: the book's update time moves on when its latest chapter is not
 * the one of [oldBook], its check time is now, and its chapters are read again (a book of the shelf
 * keeps them; the reader follows them through the shelf's event).
 */
fun DateHeaderUpdater(oldBook: Book, book: Book, continuation: Continuation<*>?): suspend CoroutineScope.(Book) -> Unit = {
    if (oldBook.latestChapterTitle != book.latestChapterTitle) book.latestChapterTime = System.currentTimeMillis()
    book.lastCheckTime = System.currentTimeMillis()
    ReadBook.bookSource?.let { source -> WebBookModel.refreshChapters(source, book, null) }
}

fun refreshBookError(viewModel: MyBaseReadBookViewModel, continuation: Continuation<*>?) = toastError(viewModel)

/** The reading position that the shelf keeps for [book]. */
fun syncProgressBlock(book: Book, continuation: Continuation<*>?): suspend CoroutineScope.() -> Book? =
    { appDb.bookDao.getBook(book.bookUrl) }

fun syncProgressError(book: Book, continuation: Continuation<*>?): suspend CoroutineScope.(Throwable) -> Unit =
    { Log.w("ReadBook", "sync ${book.name}", it) }

/** Opens the shelf's position when it differs from the reader's, then runs [callback]. */
fun syncProgressFinally(book: Book, callback: (() -> Unit)?, continuation: Continuation<*>?): suspend CoroutineScope.(Book?) -> Unit = {
    if (it != null && (it.durChapterIndex != book.durChapterIndex || it.durChapterPos != book.durChapterPos)) {
        ReadBook.openChapter(it.durChapterIndex, it.durChapterPos)
    }
    callback?.invoke()
}

/** Writes the image at [src] (a link of the book's page, maybe relative) into [uri]. */
fun saveImageBlock(book: Book, src: String, uri: Uri, viewModel: MyBaseReadBookViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val url = runCatching { URI(book.bookUrl).resolve(src).toString() }.getOrDefault(src)
    val file = Glide.with(viewModel.context).asFile().load(url).submit().get()
    viewModel.context.contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
}

fun saveImageError(viewModel: MyBaseReadBookViewModel, continuation: Continuation<*>?) = toastError(viewModel)

/** The shelf's book of the intent's "bookUrl". */
fun initFromIntentBlock(intent: Intent, viewModel: MyBaseReadBookViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Book = {
    val bookUrl = intent.getStringExtra("bookUrl").orEmpty()
    appDb.bookDao.getBook(bookUrl)?.also { viewModel.chapterIndex = it.durChapterIndex }
        ?: throw NoStackTraceException("not on the shelf: $bookUrl")
}

/** Opens the book where its reading stopped; [onLoaded] runs once its chapter is shown. */
fun initFromIntentSuccess(onLoaded: ChapterOpenCallback?, continuation: Continuation<*>?): suspend CoroutineScope.(Book) -> Unit = {
    ReadBook.resetData(it)
    ReadBook.loadContent(true, onLoaded)
}

fun initFromIntentError(continuation: Continuation<*>?): suspend CoroutineScope.(Throwable) -> Unit =
    { EpubUtils.requireAppContext().toastOnUi(it.msg) }

/** Opening a book counts as reading it: the shelf ordered by reading time shows it first. */
fun initFromIntentFinally(continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    ReadBook.book?.let {
        it.durChapterTime = System.currentTimeMillis()
        withContext(IO) { appDb.bookDao.update(it) }
    }
}
