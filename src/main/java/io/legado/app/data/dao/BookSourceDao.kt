package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourcePart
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

    /** The sources with explore rules, in their order; [key] filters by name or group. */
    fun flowExplore(): Flow<List<BookSourcePart>>

    fun flowExplore(key: String): Flow<List<BookSourcePart>>

    /** The sources with explore rules of one group. */
    fun flowGroupExplore(group: String): Flow<List<BookSourcePart>>

    /** The sources with explore rules whose site domain is LIKE [domainPattern]. */
    fun flowExploreByDomain(domainPattern: String): Flow<List<BookSourcePart>>

    /** The groups of the sources with explore rules, each once. */
    fun flowExploreGroups(): Flow<List<String>>

    @get:Query("SELECT IFNULL(MIN(customOrder), 0) FROM book_sources")
    val minOrder: Int

    fun upOrder(bookSource: BookSourcePart)

    @Query("SELECT * FROM book_sources WHERE bookSourceUrl = :url")
    fun getBookSource(url: String): BookSource?

    @Query("SELECT * FROM book_sources WHERE bookSourceUrl LIKE '%' || :domain || '%' ORDER BY customOrder")
    fun findBookSourceByDomainPattern(domain: String): List<BookSource>
}
