/*
 * Looks up a book by URL in the database. If it is found, the book is published and
 * BookInfoLoadLambda is started; an unknown URL does nothing.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.data.appDb

class LoadBookDetailLambda(private val bookUrl: String, private val model: MyBookInfoViewModel) {
    suspend fun invoke() {
        appDb.bookDao.getBook(bookUrl)?.let { book ->
            model.bookLiveData.postValue(book)
            model.execute { BookInfoLoadLambda(model, book).invoke() }
        }
    }
}
