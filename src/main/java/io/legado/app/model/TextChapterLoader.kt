package io.legado.app.model

import android.graphics.Bitmap
import android.util.LruCache
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.ui.book.read.page.entities.TextChapter

/** Lays a chapter out for the reader. */
object TextChapterLoader {
    /** Images by their URL (verification codes among them). */
    val bitmapCache = LruCache<String, Bitmap>(50)

    /** The chapter [chapter], at [position] among the book's chapters, with its text. */
    suspend fun load(book: Book, chapter: BookChapter, position: Int?): TextChapter =
        TextChapter(chapter, position ?: chapter.index, chapter.title, ContentLoader.loadContent(book, chapter))
}
