/*
 * Fills in a cover only for a book that has neither a cover URL nor a custom cover URL.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.data.entities.Book
import io.legado.app.model.BookCover

class CoverSearchLambda(private val book: Book, private val model: MyBookInfoViewModel) {
    suspend fun invoke() {
        if (book.coverUrl.isNullOrBlank() && book.customCoverUrl.isNullOrBlank()) {
            val searchedCover = BookCover.searchCover(book)
            // A found cover goes into customCoverUrl and coverUrl is left unchanged. The book is
            // reposted so observers get the new cover, and it is saved only when autoSaveCover is
            // on.
            if (!searchedCover.isNullOrBlank()) {
                book.customCoverUrl = searchedCover
                model.bookLiveData.postValue(book)
                if (model.autoSaveCover) model.saveCover(book, null)
            }
        }
    }
}
