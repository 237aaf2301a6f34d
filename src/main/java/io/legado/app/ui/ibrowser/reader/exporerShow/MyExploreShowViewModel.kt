package io.legado.app.ui.ibrowser.reader.exporerShow

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.model.webBook.WebBookModel
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

/** The books of one explore URL of a source, a page at a time, marked when they are on the shelf. */
class MyExploreShowViewModel(application: Application) : BaseViewModel(application) {
    val booksData = MutableLiveData<List<SearchBook>>()
    val errorLiveData = MutableLiveData<String>()
    /** The URLs of the books on the shelf. */
    val bookshelfData = MutableLiveData<Set<String>>(emptySet())
    var bookSource: BookSource? = null
    var exploreUrl: String? = null
    var page = 1

    /** Reads the source and URL from [intent], loads the first page and follows the shelf. */
    fun initData(intent: Intent) {
        viewModelScope.launch(IO) { IntentSourceLoader(intent, this@MyExploreShowViewModel, this) }
        viewModelScope.launch(IO) { ExploreBookFlowCollector(this@MyExploreShowViewModel, this) }
    }

    fun updateBookshelf(bookUrls: List<String>) {
        bookshelfData.postValue(bookUrls.toSet())
    }

    /** Loads the next page. */
    fun explore() {
        val source = bookSource ?: return
        val url = exploreUrl ?: return
        viewModelScope.launch(IO) {
            try {
                SearchBookSaver(this@MyExploreShowViewModel, this, WebBookModel.exploreBook(source, url, page))
            } catch (e: Exception) {
                ExploreErrorHandler(this@MyExploreShowViewModel, this, e)
            }
        }
    }
}
