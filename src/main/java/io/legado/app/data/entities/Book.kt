package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A book on the shelf: where it comes from, what it is, and how far it has been read. */
@Entity(tableName = "books")
data class Book(
    @PrimaryKey
    var bookUrl: String = "",
    var tocUrl: String = "",
    /** The book source's URL, or "loc_book" for a local book. */
    var origin: String = "loc_book",
    var originName: String = "",
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var customCoverUrl: String? = null,
    var intro: String? = null,
    var latestChapterTitle: String? = null,
    var latestChapterTime: Long = System.currentTimeMillis(),
    var lastCheckTime: Long = System.currentTimeMillis(),
    /** The groups it is in, one bit each. */
    var group: Long = 0,
    /** 0 text, 1 audio. */
    var type: Int = 0,
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTitle: String? = null,
    var durChapterTime: Long = System.currentTimeMillis(),
    var totalChapterNum: Int = 0,
    var order: Int = 0,
) {
    val realAuthor: String get() = author.trim()

    val displayIntro: String? get() = intro

    val kindList: List<String> get() = kind?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    /** [newBook] with this book's place on the shelf and in the reading. */
    fun updateTo(newBook: Book): Book {
        newBook.group = group
        newBook.order = order
        newBook.customCoverUrl = customCoverUrl
        newBook.durChapterIndex = durChapterIndex
        newBook.durChapterPos = durChapterPos
        newBook.durChapterTitle = durChapterTitle
        newBook.durChapterTime = durChapterTime
        return newBook
    }
}

/** A chapter of a book's table of contents, at its [index]. */
@Entity(tableName = "chapters", primaryKeys = ["url", "bookUrl"])
data class BookChapter(
    var url: String = "",
    var title: String = "",
    var bookUrl: String = "",
    var index: Int = 0,
)

/** A book that a search or an explore page found, before it is on the shelf. */
@Entity(tableName = "searchBooks")
data class SearchBook(
    @PrimaryKey
    var bookUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var latestChapterTitle: String? = null,
    var tocUrl: String = "",
    var time: Long = System.currentTimeMillis(),
) {
    fun toBook() = Book(
        bookUrl = bookUrl, tocUrl = tocUrl, origin = origin, originName = originName, name = name,
        author = author, kind = kind, coverUrl = coverUrl, intro = intro, latestChapterTitle = latestChapterTitle
    )
}
