/*
 * View model for the reader screen that runs book work on background coroutines through execute.
 * Each job's body and its success, error and finally handlers come from factory functions such as
 * loadContentBlock. Shared reader state is kept in ReadBook and AppConfig, and the methods check
 * it to decide whether to run. The read configuration is checked when the model is built, and
 * clearing the model stops read-aloud if it is paused.
 */
package io.legado.app.ui.ibrowser.reader.readBook

import android.app.Application
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.Book
import io.legado.app.service.BaseReadAloudService
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.help.config.AppConfig
import io.legado.app.model.ReadBook
import io.legado.app.model.ReadAloud
import io.legado.app.model.webBook.WebBookModel
import io.legado.app.help.book.isLocal

import kotlinx.coroutines.Dispatchers

class MyBaseReadBookViewModel(application: Application) : BaseViewModel(application) {

    val liveData = MutableLiveData<Any?>()


    var query: String = ""
    var keepOpen: Boolean = false

    var toc: List<Any?>? = null
    var chapterIndex: Int = 0

    var contentJob: Coroutine<*>? = null

    init {
        AppConfig.checkReadConfig()
    }

    fun loadContent(book: Book, toc: List<Any?>) {
        // a new load replaces the running one
        contentJob?.cancel()
        // Storing the job in contentJob is what lets the next call cancel it, so only the latest
        // load can finish.
        contentJob = execute(block = loadContentBlock(this, book, toc, null))
            .onError(block = loadContentError(this, null))
            .onFinally(block = loadContentFinally(book, null))
    }

    fun updateBookInfo(book: Book) {
        // Non-local books are ignored here.
        if (book.isLocal) {
            execute(block = updateBookInfoBlock(book, null)).onError(block = updateBookInfoError(this, null))
        }
    }

    fun refreshBook(book: Book) {
        if (book.isLocal) {
            execute(block = refreshBookBlock(book, null)).onError(block = refreshLocalBookError(this, null))
        } else {
            // With no current source in ReadBook, the online refresh is skipped without any error.
            val bookSource = ReadBook.bookSource ?: return
            // The copy is taken before the fetch so DateHeaderUpdater gets the earlier state
            // alongside book, on the IO dispatcher.
            val oldBook = book.copy()
            WebBookModel.getBookInfo(
                viewModelScope,
                bookSource,
                book,
                true
            ).onSuccess(Dispatchers.IO, DateHeaderUpdater(oldBook, book, null))
                .onError(block = refreshBookError(this, null))
        }
    }

    fun syncProgress(book: Book, callback: (() -> Unit)?) {
        // With syncing turned off, callback is never invoked.
        if (!AppConfig.syncBookProgress) return
        execute(block = syncProgressBlock(book, null))
            .onError(block = syncProgressError(book, null))
            .onSuccess(block = syncProgressFinally(book, callback, null))
    }

    override fun onCleared() {
        super.onCleared()
        // Read-aloud is stopped only when it is both running and paused, so active playback
        // continues after the model is cleared.
        if (BaseReadAloudService.isRun && BaseReadAloudService.pause) {
            ReadAloud.stop(context)
        }
    }

    fun saveImage(src: String?, uri: Uri) {
        // A null src, or no open book in ReadBook, makes this call do nothing.
        src ?: return
        val book = ReadBook.book ?: return
        execute(block = saveImageBlock(book, src, uri, this, null)).onError(block = saveImageError(this, null))
    }

    fun initFromIntent(intent: Intent) {
        execute(block = initFromIntentBlock(intent, this, null))
            .onSuccess(block = initFromIntentSuccess(null, null))
            .onError(block = initFromIntentError(null))
            .onFinally(block = initFromIntentFinally(null))
    }

    fun jumpToPosition(chapterIndex: Int, chapterPos: Int = 0, resetPageOffset: ChapterOpenCallback? = null) {
        // This runs directly rather than inside a coroutine, with chapterPos 0 and no callback by
        // default.
        ReadBook.openChapter(chapterIndex, chapterPos, resetPageOffset)
    }

}
