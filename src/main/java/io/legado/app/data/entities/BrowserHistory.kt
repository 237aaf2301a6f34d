package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A page the browser finished loading; the favicon is kept as Base64 text.
 */
@Entity(tableName = "browserHistory")
data class BrowserHistory(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var url: String = "",
    var title: String = "",
    var timestamp: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "faviconUrl")
    var faviconBase64: String? = null,
)
