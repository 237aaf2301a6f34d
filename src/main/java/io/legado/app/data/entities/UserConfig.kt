/*
 * Maps one user_config row. The unique item index keeps one row per key, and new rows are stamped
 * with local-time text.
 */
package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One stored setting of the user or of the remote config, by its key (column item).
 */
@Entity(tableName = "user_config", indices = [Index(value = ["item"], unique = true)])
data class UserConfig(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "item", defaultValue = "")
    var key: String = "",
    @ColumnInfo(defaultValue = "")
    var value: String = "",
    @ColumnInfo(name = "create_time", defaultValue = "CURRENT_TIMESTAMP")
    var createTime: String = now(),
    @ColumnInfo(name = "update_time", defaultValue = "CURRENT_TIMESTAMP")
    var updateTime: String = createTime,
)

/**
 * Each call builds its own formatter, so no formatter is shared between threads. The text uses the
 * device's time zone and default locale.
 */
private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
