package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.UserConfig

@Dao
interface UserConfigDao {
    /** A key that is already stored gets the new value. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg userConfig: UserConfig)

    @Query("SELECT value FROM user_config WHERE item = :item")
    fun getValueByItemName(item: String): String?
}
