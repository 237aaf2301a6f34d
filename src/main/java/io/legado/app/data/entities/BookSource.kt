package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A book site's rules, as the backend sends them: its URL and name, its group and the explore URL. */
@Entity(tableName = "book_sources")
data class BookSource(
    @PrimaryKey
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceGroup: String? = null,
    var customOrder: Int = 0,
    var enabledExplore: Boolean = true,
    var exploreUrl: String? = null,
    /** The site's domain in book_source_sites. */
    var domain: String = "",
)
