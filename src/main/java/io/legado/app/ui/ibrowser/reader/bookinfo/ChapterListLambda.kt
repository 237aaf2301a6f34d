/*
 * Forwards a chapter list to the activity's updateChapters, always passing false as the second
 * argument.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.data.entities.BookChapter

class ChapterListLambda(private val activity: MyBookInfoActivity) : (List<BookChapter>) -> Unit {
    override fun invoke(chapters: List<BookChapter>) {
        activity.updateChapters(chapters, false)
    }
}
