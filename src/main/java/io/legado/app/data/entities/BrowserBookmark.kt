package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A bookmarked page, one per URL; the favicon is kept as Base64 text.
 */
@Entity(tableName = "browserBookmarks", indices = [Index(value = ["url"], unique = true)])
data class BrowserBookmark(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var url: String = "",
    var title: String = "",
    var timestamp: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "faviconUrl")
    var faviconBase64: String? = null,
    var tag: String = "",
)
