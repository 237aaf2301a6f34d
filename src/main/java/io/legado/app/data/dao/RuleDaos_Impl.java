/*
 * Builds the DAOs for the dictionary, TXT table-of-contents, replace and read-record tables, each
 * as a new nested object around the given database. Every list query goes through flowOf, which
 * hands CoroutinesRoom the one table to watch and maps each cursor row with a RowReader lambda
 * through BookDaos_Impl.query. The read-record DAO also writes through BookDaos_Impl.execute.
 */
package io.legado.app.data.dao;


import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import io.legado.app.data.entities.DictRule;
import io.legado.app.data.entities.ReadRecordShow;
import io.legado.app.data.entities.ReplaceRule;
import io.legado.app.data.entities.TxtTocRule;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAOs of the rule and record lists, written by hand in the style of BookSourceSiteDao_Impl.
 * Each flow queries again whenever its table changes.
 */
public final class RuleDaos_Impl {
  private RuleDaos_Impl() {}

  /** Reads every row of [sql] with [row], as a flow that follows [table]. */
  private static <T> Flow<List<T>> flowOf(final RoomDatabase db, final String table, final String sql,
      final BookDaos_Impl.RowReader<T> row) {
    // The second argument, false, means the query is not run inside a transaction. The array makes
    // the flow rerun the query when that single table is invalidated.
    return CoroutinesRoom.createFlow(db, false, new String[] {table}, () -> BookDaos_Impl.query(db, sql, row));
  }

  static final class Dict implements DictRuleDao {
    private final RoomDatabase __db;

    Dict(@NonNull RoomDatabase __db) {
      this.__db = __db;
    }

    @Override
    public Flow<List<DictRule>> flowAll() {
      // The column is looked up by name, so a table without a name column throws instead of
      // reading another column.
      return flowOf(__db, "dictRules", "SELECT * FROM dictRules ORDER BY name",
          cursor -> new DictRule(cursor.getString(cursor.getColumnIndexOrThrow("name"))));
    }
  }

  static final class TxtToc implements TxtTocRuleDao {
    private final RoomDatabase __db;

    TxtToc(@NonNull RoomDatabase __db) {
      this.__db = __db;
    }

    @Override
    public Flow<List<TxtTocRule>> flowAll() {
      return flowOf(__db, "txtTocRules", "SELECT * FROM txtTocRules ORDER BY id",
          cursor -> new TxtTocRule(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
              cursor.getString(cursor.getColumnIndexOrThrow("name"))));
    }
  }

  static final class Replace implements ReplaceRuleDao {
    private final RoomDatabase __db;

    Replace(@NonNull RoomDatabase __db) {
      this.__db = __db;
    }

    @Override
    public Flow<List<ReplaceRule>> flowAll() {
      return flowOf(__db, "replace_rules", "SELECT * FROM replace_rules ORDER BY id",
          cursor -> new ReplaceRule(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
              cursor.getString(cursor.getColumnIndexOrThrow("name"))));
    }
  }

  static final class Record implements ReadRecordDao {
    private final RoomDatabase __db;

    Record(@NonNull RoomDatabase __db) {
      this.__db = __db;
    }

    @Override
    public Flow<List<ReadRecordShow>> flowAllShow() {
      // Columns are read by position, which follows the SELECT list rather than the table. The
      // book read longest comes first.
      return flowOf(__db, "readRecord", "SELECT bookName, readTime FROM readRecord ORDER BY readTime DESC",
          cursor -> new ReadRecordShow(cursor.getString(0), cursor.getLong(1)));
    }

    @Override
    public void addReadTime(String bookName, long readTime) {
      // This is an upsert on bookName, the ReadRecord primary key. A new book gets a row holding
      // readTime. For a known book, the unqualified readTime is the stored value, so 600 plus an
      // added 120 becomes 720.
      BookDaos_Impl.execute(__db, "INSERT INTO readRecord (bookName, readTime) VALUES (?, ?) "
          + "ON CONFLICT(bookName) DO UPDATE SET readTime = readTime + excluded.readTime", new Object[] {bookName, readTime});
    }
  }

  /**
   * Each call makes a new DAO around the database. Nothing is cached between calls.
   */
  public static DictRuleDao dict(RoomDatabase db) {
    return new Dict(db);
  }

  public static TxtTocRuleDao txtToc(RoomDatabase db) {
    return new TxtToc(db);
  }

  public static ReplaceRuleDao replace(RoomDatabase db) {
    return new Replace(db);
  }

  public static ReadRecordDao record(RoomDatabase db) {
    return new Record(db);
  }
}
