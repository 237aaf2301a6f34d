/*
 * Declares the Room queries over the books, chapters and searchBooks tables that AppDatabase
 * exposes; BookDaos_Impl supplies the objects through AppDatabase_Impl's getters. Inserts replace
 * a row with the same primary key, while updates and deletes match rows by primary key.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.SearchBook
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {
    /**
     * The Flow emits the list again each time the invalidation tracker reports a change to books,
     * newest read first.
     */
    @Query("SELECT * FROM books ORDER BY durChapterTime DESC")
    fun flowAll(): Flow<List<Book>>

    /** The books of the group [groupId]: a negative id is every book, 0 the books in no group. */
    fun flowByGroup(groupId: Long): Flow<List<Book>>

    /**
     * bookUrl is the primary key, so at most one row matches; null when none does.
     */
    @Query("SELECT * FROM books WHERE bookUrl = :bookUrl")
    fun getBook(bookUrl: String): Book?

    @Query("SELECT * FROM books WHERE name = :name AND author = :author")
    fun getBook(name: String, author: String): Book?

    @Query("SELECT * FROM books WHERE name = :name")
    fun findByName(name: String): List<Book>

    /**
     * The book with the largest durChapterTime, or null when the table is empty.
     */
    @get:Query("SELECT * FROM books ORDER BY durChapterTime DESC LIMIT 1")
    val lastReadBook: Book?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)

    /**
     * Rows are matched by bookUrl; a book not in the table changes nothing.
     */
    @Update
    fun update(vararg book: Book)

    @Delete
    fun delete(vararg book: Book)
}

@Dao
interface BookChapterDao {
    /**
     * `index` is quoted as an SQL keyword; the chapters come back in their stored order.
     */
    @Query("SELECT * FROM chapters WHERE bookUrl = :bookUrl ORDER BY `index`")
    fun getChapterList(bookUrl: String): List<BookChapter>

    /**
     * Removes every chapter of the book, for example before its list is written again.
     */
    @Query("DELETE FROM chapters WHERE bookUrl = :bookUrl")
    fun delByBook(bookUrl: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookChapter: BookChapter)
}

@Dao
interface SearchBookDao {
    @Query("SELECT * FROM searchBooks WHERE bookUrl = :bookUrl")
    fun getSearchBook(bookUrl: String): SearchBook?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg searchBook: SearchBook)
}
