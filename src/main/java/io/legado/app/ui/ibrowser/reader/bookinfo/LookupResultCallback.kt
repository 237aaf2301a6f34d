package io.legado.app.ui.ibrowser.reader.bookinfo

import androidx.lifecycle.viewModelScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.SearchBook

/** What the lookup of [key] read goes to the book info: a book and then its chapters, or the chapters. */
class LookupResultCallback(private val model: MyBookInfoViewModel, private val key: String) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (result) {
            is Book -> {
                model.bookSource = appDb.bookSourceDao.getBookSource(result.origin)
                model.bookLiveData.postValue(result)
                model.loadChapters(result, model.viewModelScope)
            }
            is List<*> -> when (result.firstOrNull()) {
                is BookChapter -> model.chapterListLiveData.postValue(result.filterIsInstance<BookChapter>())
                is SearchBook -> model.errorLiveData.postValue("$key: ${result.size}")
            }
        }
    }
}
