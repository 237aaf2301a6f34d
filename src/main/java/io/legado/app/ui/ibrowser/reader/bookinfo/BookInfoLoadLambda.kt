/*
 * Loads one book's detail data as a suspending step. It publishes the book, starts a cover search
 * as a separate task, and looks up the book source only for books that are not local, leaving it
 * null for local ones.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import androidx.lifecycle.viewModelScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.isLocal

class BookInfoLoadLambda(private val model: MyBookInfoViewModel, private val book: Book) {
    suspend fun invoke() {
        model.bookLiveData.postValue(book)
        model.execute { CoverSearchLambda(book, model).invoke() }
        model.bookSource =
            if (!book.isLocal) appDb.bookSourceDao.getBookSource(book.origin) else null
        // A non-local book with no toc URL requests its table of contents; every other book reads
        // the chapters stored under its bookUrl.
        if (book.tocUrl.isEmpty() && !book.isLocal) {
            model.requestToc(book)
        } else {
            val chapterList = appDb.bookChapterDao.getChapterList(book.bookUrl)
            if (chapterList.isNotEmpty()) {
                model.chapterListLiveData.postValue(chapterList)
            } else {
                // If nothing is stored, the chapters are loaded in the view model's scope.
                model.loadChapters(book, model.viewModelScope)
            }
        }
    }
}
