/*
 * Room entity for one row of book_source_sites, holding a site, its unique domain and a sync time;
 * the row writes itself through appDb.bookSourceSiteDao and is Parcelable.
 */
package io.legado.app.data.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import io.legado.app.data.appDb
import kotlinx.parcelize.Parcelize

/**
 * 基于站点的书源管理实体
 */
@Parcelize
@Entity(
    tableName = "book_source_sites",
    indices = [Index(value = ["domain"], unique = true)]
)
data class BookSourceSite(
    @PrimaryKey
    @ColumnInfo(defaultValue = "")
    var id: Int = 0,
    @ColumnInfo(defaultValue = "")
    var site: String = "",
    @ColumnInfo(defaultValue = "")
    var domain: String = "",
    @ColumnInfo(defaultValue = "0")
    var syncTime: Long = 0L,
) : Parcelable {

    /**
     * Domain has a unique index: the insert (OR REPLACE) replaces the row of an existing domain,
     * whatever its id.
     */
    fun save() {
        appDb.bookSourceSiteDao.insert(this)
    }

    fun update() {
        // Room's update finds the row by the primary key id, not by domain.
        appDb.bookSourceSiteDao.update(this)
    }

    fun delete() {
        // Room's delete also matches on id alone.
        appDb.bookSourceSiteDao.delete(this)
    }

    /**
     * Equality and hash use only id, so copies with different site or domain count as equal in
     * sets and maps.
     */
    override fun equals(other: Any?): Boolean = other is BookSourceSite && other.id == id

    override fun hashCode(): Int {
        return id
    }

}
