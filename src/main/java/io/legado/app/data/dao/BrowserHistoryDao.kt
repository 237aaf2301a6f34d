/*
 * Declares Room access to browserHistory: adding entries, reading every entry and clearing the
 * whole table.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.legado.app.data.entities.BrowserHistory

@Dao
interface BrowserHistoryDao {
    @Insert
    fun insert(vararg history: BrowserHistory)

    /** Newest first. */
    @Query("SELECT * FROM browserHistory ORDER BY timestamp DESC")
    fun getAll(): List<BrowserHistory>

    @Query("DELETE FROM browserHistory")
    fun deleteAll()
}
