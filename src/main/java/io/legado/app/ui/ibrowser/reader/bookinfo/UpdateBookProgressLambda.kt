/*
 * Saves a reading position on the IO dispatcher, then asks the activity to refresh the state of
 * that same book.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.data.entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBookProgressLambda(
    private val activity: MyBookInfoActivity,
    private val book: Book,
    private val progress: Triple<Int, Int, Boolean>
) {
    suspend fun invoke() {
        // withContext suspends until the database write ends. refreshBookState then runs back on
        // the caller's dispatcher and gets the book already changed by the save.
        withContext(Dispatchers.IO) { SaveReadProgressLambda(book, progress, activity).invoke() }
        activity.refreshBookState(book)
    }
}
