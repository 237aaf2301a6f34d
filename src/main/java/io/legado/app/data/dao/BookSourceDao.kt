package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.BookSource
import kotlinx.coroutines.flow.Flow

@Dao
interface BookSourceDao {
    /** A source that is already stored gets the new rules. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookSource: BookSource)

    @Query("SELECT * FROM book_sources ORDER BY customOrder")
    fun flowAll(): Flow<List<BookSource>>

    @Query("SELECT DISTINCT domain FROM book_sources")
    fun allDomains(): List<String>
}
