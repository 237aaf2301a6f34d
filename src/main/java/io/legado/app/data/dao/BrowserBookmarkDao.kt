package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.legado.app.data.entities.BrowserBookmark
import kotlinx.coroutines.flow.Flow

@Dao
interface BrowserBookmarkDao {
    /** The url is unique: a second bookmark of the same url throws. */
    @Insert
    fun insert(vararg bookmark: BrowserBookmark)

    /** Newest first. */
    @Query("SELECT * FROM browserBookmarks ORDER BY timestamp DESC")
    fun getAll(): List<BrowserBookmark>

    /** getAll, again on every change of the table. */
    fun flowAll(): Flow<List<BrowserBookmark>>

    @Query("DELETE FROM browserBookmarks WHERE url = :url")
    fun deleteByUrl(url: String)
}
