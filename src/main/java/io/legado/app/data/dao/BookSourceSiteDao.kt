/*
 * Declares Room access to book_source_sites: inserts that replace conflicting rows, deletes and
 * updates by entity, exact and substring lookups on domain or site, and existence checks.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.BookSourceSite

/** Implemented by the hand-written BookSourceSiteDao_Impl. */
@Dao
interface BookSourceSiteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg sites: BookSourceSite)

    @Delete
    fun delete(vararg sites: BookSourceSite)

    @Update
    fun update(vararg sites: BookSourceSite)

    /**
     * Room expands :domains to one placeholder per argument, so the IN list matches any of the
     * given domains exactly.
     */
    @Query("SELECT * FROM book_source_sites WHERE domain IN (:domains)")
    fun findByDomain(vararg domains: String): List<BookSourceSite>

    @Query("SELECT * FROM book_source_sites WHERE domain LIKE '%' || :domain || '%'")
    fun findByDomainPattern(domain: String): List<BookSourceSite>

    /**
     * Returns only the matching domain strings, for callers that need no other column.
     */
    @Query("SELECT `domain` FROM book_source_sites WHERE domain LIKE '%' || :domain || '%'")
    fun findDomainsByPattern(domain: String): List<String>

    @Query("SELECT * FROM book_source_sites WHERE site LIKE '%' || :site || '%'")
    fun findBySiteName(site: String): List<BookSourceSite>

    @Query("SELECT * FROM book_source_sites")
    fun all(): List<BookSourceSite>

    @Query("SELECT * FROM book_source_sites WHERE domain = :domain")
    fun getSiteByDomain(domain: String): BookSourceSite?

    @Query("SELECT COUNT(1) FROM book_source_sites WHERE domain = :domain")
    fun hasDomain(domain: String): Boolean

    /**
     * The COUNT(1) result is read as a Boolean: any matching row gives true, none gives false.
     */
    @Query("SELECT COUNT(1) FROM book_source_sites WHERE site = :site")
    fun has(site: String): Boolean

    @Query("SELECT domain FROM book_source_sites")
    fun allDomains(): List<String>
}
