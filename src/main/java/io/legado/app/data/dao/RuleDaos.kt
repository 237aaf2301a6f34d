/*
 * Declares Flow queries that re-emit on change for dictRules, txtTocRules, replace_rules and
 * readRecord, plus one upsert that accumulates reading time per book name.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.legado.app.data.entities.DictRule
import io.legado.app.data.entities.ReadRecordShow
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.data.entities.TxtTocRule
import kotlinx.coroutines.flow.Flow

@Dao
interface DictRuleDao {
    @Query("SELECT * FROM dictRules ORDER BY name")
    fun flowAll(): Flow<List<DictRule>>
}

@Dao
interface TxtTocRuleDao {
    @Query("SELECT * FROM txtTocRules ORDER BY id")
    fun flowAll(): Flow<List<TxtTocRule>>
}

@Dao
interface ReplaceRuleDao {
    @Query("SELECT * FROM replace_rules ORDER BY id")
    fun flowAll(): Flow<List<ReplaceRule>>
}

/**
 * The upsert needs bookName to be unique in readRecord, because SQLite rejects ON
 * CONFLICT(bookName) without a unique index or key on that column.
 */
@Dao
interface ReadRecordDao {
    /** Longest read first. */
    @Query("SELECT bookName, readTime FROM readRecord ORDER BY readTime DESC")
    fun flowAllShow(): Flow<List<ReadRecordShow>>

    /** Adds [readTime] milliseconds to the book's record, which starts at 0. */
    @Query("INSERT INTO readRecord (bookName, readTime) VALUES (:bookName, :readTime) ON CONFLICT(bookName) DO UPDATE SET readTime = readTime + excluded.readTime")
    fun addReadTime(bookName: String, readTime: Long)
}
