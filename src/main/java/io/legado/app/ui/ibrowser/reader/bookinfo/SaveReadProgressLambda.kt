/*
 * Saves a reading position. The triple's first value becomes durChapterIndex and its second
 * durChapterPos; its third is copied to the activity's readingEnabled. The book is then updated in
 * the database.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book

class SaveReadProgressLambda(
    private val book: Book,
    private val progress: Triple<Int, Int, Boolean>,
    private val activity: MyBookInfoActivity
) {
    suspend fun invoke() {
        book.durChapterIndex = progress.first
        book.durChapterPos = progress.second
        activity.readingEnabled = progress.third
        appDb.bookDao.update(book)
    }
}
