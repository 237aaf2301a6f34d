package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.legado.app.data.entities.BrowserBookmark

@Dao
interface BrowserBookmarkDao {
    /** The url is unique: a second bookmark of the same url throws. */
    @Insert
    fun insert(vararg bookmark: BrowserBookmark)

    /** Newest first. */
    @Query("SELECT * FROM browserBookmarks ORDER BY timestamp DESC")
    fun getAll(): List<BrowserBookmark>

    @Query("DELETE FROM browserBookmarks WHERE url = :url")
    fun deleteByUrl(url: String)
}
