/*
 * Stores and queries book sources in book_sources, writing each source's four rule objects as JSON
 * text and reading them back as typed rule objects with the shared Gson instance. Full rows are
 * mapped by column name in readSource and collected by sources. The explore views read only five
 * columns by position in partsFlow, which appends a fixed filter fragment to the shared EXPLORE
 * clause. The Flow methods re-run their query whenever book_sources changes, while the blocking
 * public methods assert that they are not in a suspending transaction, and writes run inside
 * explicit transactions.
 */
package io.legado.app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.BookSourcePart;
import io.legado.app.data.entities.rule.BookInfoRule;
import io.legado.app.data.entities.rule.ContentRule;
import io.legado.app.data.entities.rule.ExploreRule;
import io.legado.app.data.entities.rule.TocRule;
import io.legado.app.utils.GsonExtensionsKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** Room DAO for book_sources, written by hand in the style of BookSourceSiteDao_Impl. */
public final class BookSourceDao_Impl implements BookSourceDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO; it compiles the INSERT OR REPLACE below and binds one entity per
   * execution.
   */
  private final EntityInsertionAdapter<BookSource> __insertionAdapterOfBookSource;

  public BookSourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookSource = new EntityInsertionAdapter<BookSource>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_sources` (`bookSourceUrl`,`bookSourceName`,`bookSourceGroup`,`customOrder`,`enabledExplore`,`exploreUrl`,`domain`,`ruleExplore`,`ruleBookInfo`,`ruleToc`,`ruleContent`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookSource entity) {
        // url, name and domain go to bindString with no null check, while the nullable group and
        // exploreUrl get bindNull instead.
        statement.bindString(1, entity.getBookSourceUrl());
        statement.bindString(2, entity.getBookSourceName());
        if (entity.getBookSourceGroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBookSourceGroup());
        }
        statement.bindLong(4, entity.getCustomOrder());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; readSource and the EXPLORE
        // filter both depend on that.
        statement.bindLong(5, entity.getEnabledExplore() ? 1 : 0);
        if (entity.getExploreUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExploreUrl());
        }
        statement.bindString(7, entity.getDomain());
        // Each rule is kept as its JSON text.
        final Object[] rules = {entity.getRuleExplore(), entity.getRuleBookInfo(), entity.getRuleToc(), entity.getRuleContent()};
        // The rules take placeholders 8 to 11, in the column-list order explore, book info, toc,
        // content.
        for (int i = 0; i < rules.length; i++) {
          if (rules[i] == null) {
            statement.bindNull(8 + i);
          } else {
            statement.bindString(8 + i, GsonExtensionsKt.getGSON().toJson(rules[i]));
          }
        }
      }
    };
  }

  /**
   * Every source of one call is written in one transaction, so a failure on any of them leaves
   * none of them written.
   */
  @Override
  public void insert(final BookSource... bookSource) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookSource.insert(bookSource);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<BookSource>> flowAll() {
    // The statement is acquired inside the lambda because sources releases it after each run, and
    // every re-run after a table change needs a fresh one.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"book_sources"},
        () -> sources(RoomSQLiteQuery.acquire("SELECT * FROM book_sources ORDER BY customOrder", 0)));
  }

  /** Every row of [_statement], which is released after. */
  private List<BookSource> sources(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookSource> _result = new ArrayList<BookSource>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readSource(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> allDomains() {
    // DISTINCT returns each domain once, and column 0 is the only selected column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT domain FROM book_sources", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every column by name, so the SELECT * order does not matter. Group and exploreUrl are
   * checked for NULL, and any nonzero enabledExplore value becomes true.
   */
  private static BookSource readSource(final Cursor _cursor) {
    final int _group = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
    final int _exploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
    return new BookSource(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName")),
        _cursor.isNull(_group) ? null : _cursor.getString(_group),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore")) != 0,
        _cursor.isNull(_exploreUrl) ? null : _cursor.getString(_exploreUrl),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "domain")),
        rule(_cursor, "ruleExplore", ExploreRule.class), rule(_cursor, "ruleBookInfo", BookInfoRule.class),
        rule(_cursor, "ruleToc", TocRule.class), rule(_cursor, "ruleContent", ContentRule.class));
  }

  /**
   * A NULL column gives null without calling Gson; otherwise the stored JSON is parsed into type,
   * and Gson throws on text it cannot parse.
   */
  private static <T> T rule(final Cursor _cursor, final String column, final Class<T> type) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : GsonExtensionsKt.getGSON().fromJson(_cursor.getString(_index), type);
  }

  /**
   * A source can be explored only when explore is enabled and its explore URL is neither NULL nor
   * empty. Every fragment passed to partsFlow starts with " AND", so it extends this WHERE.
   */
  private static final String EXPLORE = " FROM book_sources"
      + " WHERE enabledExplore = 1 AND exploreUrl IS NOT NULL AND exploreUrl != ''";

  /** The sources with explore rules and [where], with [args] bound to its placeholders. */
  private Flow<List<BookSourcePart>> partsFlow(final String where, final String... args) {
    // Columns 0 to 4 are read back by position below, so this select list and the BookSourcePart
    // constructor call must keep the same order. Only fixed fragments are concatenated, and caller
    // values reach SQL through bound args.
    final String _sql = "SELECT bookSourceUrl, bookSourceName, bookSourceGroup, customOrder, enabledExplore"
        + EXPLORE + where + " ORDER BY customOrder";
    return CoroutinesRoom.createFlow(__db, false, new String[] {"book_sources"}, () -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
      // Each arg is bound as a string, 1-based, in the order the placeholders appear in the where
      // fragment.
      for (int i = 0; i < args.length; i++) {
        _statement.bindString(i + 1, args[i]);
      }
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<BookSourcePart> _result = new ArrayList<BookSourcePart>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new BookSourcePart(_cursor.getString(0), _cursor.getString(1),
              _cursor.isNull(2) ? null : _cursor.getString(2), _cursor.getInt(3), _cursor.getInt(4) != 0));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<BookSourcePart>> flowExplore() {
    return partsFlow("");
  }

  @Override
  public Flow<List<BookSourcePart>> flowExplore(final String key) {
    // key fills both placeholders, so a source matches when the text appears anywhere in its name
    // or its group string; with key "ab", a source named "Tabby" matches.
    return partsFlow(" AND (bookSourceName LIKE '%' || ? || '%' OR bookSourceGroup LIKE '%' || ? || '%')", key, key);
  }

  @Override
  public Flow<List<BookSourcePart>> flowGroupExplore(final String group) {
    // Commas around both the stored list and the wanted group make only whole entries match: for
    // bookSourceGroup "x,ab", group "ab" matches because ",x,ab," contains ",ab,", but "a" does
    // not.
    return partsFlow(" AND (',' || bookSourceGroup || ',') LIKE '%,' || ? || ',%'", group);
  }

  @Override
  public Flow<List<BookSourcePart>> flowExploreByDomain(final String domainPattern) {
    // domainPattern is used as given, so the caller supplies any % or _ wildcards.
    return partsFlow(" AND domain LIKE ?", domainPattern);
  }

  @Override
  public Flow<List<String>> flowExploreGroups() {
    // Only explore-capable sources that have a group contribute; DISTINCT removes identical
    // strings before the loop splits them further.
    final String _sql = "SELECT DISTINCT bookSourceGroup" + EXPLORE + " AND bookSourceGroup IS NOT NULL";
    return CoroutinesRoom.createFlow(__db, false, new String[] {"book_sources"}, () -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // A source may be in several groups, written "a,b".
        final LinkedHashSet<String> _groups = new LinkedHashSet<String>();
        // Pieces are trimmed, empty ones are dropped, and the LinkedHashSet keeps each group once
        // in first-seen order: rows "a, b" and "b,c" give [a, b, c].
        while (_cursor.moveToNext()) {
          for (String group : _cursor.getString(0).split(",")) {
            if (!group.trim().isEmpty()) {
              _groups.add(group.trim());
            }
          }
        }
        return new ArrayList<String>(_groups);
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public int getMinOrder() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT IFNULL(MIN(customOrder), 0) FROM book_sources", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The aggregate always yields one row, and IFNULL turns an empty table's NULL into 0; the
      // moveToFirst check falls back to 0 as well.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void upOrder(final BookSourcePart bookSource) {
    __db.assertNotSuspendingTransaction();
    // Only customOrder changes; a url that is not stored updates no row and raises no error. The
    // statement is compiled on each call.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE book_sources SET customOrder = ? WHERE bookSourceUrl = ?");
    _stmt.bindLong(1, bookSource.getCustomOrder());
    _stmt.bindString(2, bookSource.getBookSourceUrl());
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BookSource getBookSource(final String url) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM book_sources WHERE bookSourceUrl = ?", 1);
    _statement.bindString(1, url);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Maps the first row with readSource, or returns null when no source has exactly this url.
      return _cursor.moveToFirst() ? readSource(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookSource> findBookSourceByDomainPattern(final String domain) {
    // Matches domain as a substring of bookSourceUrl, not of the domain column, sorted by
    // customOrder; % or _ inside domain act as LIKE wildcards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM book_sources WHERE bookSourceUrl LIKE '%' || ? || '%' ORDER BY customOrder", 1);
    _statement.bindString(1, domain);
    __db.assertNotSuspendingTransaction();
    return sources(_statement);
  }

}
