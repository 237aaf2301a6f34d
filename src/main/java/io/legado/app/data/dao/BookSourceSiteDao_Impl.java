/*
 * Implements BookSourceSiteDao over the book_source_sites table (id, site, domain, syncTime)
 * through one RoomDatabase. Writes use three statement adapters built once in the constructor.
 * Each write runs inside a transaction that is marked successful only after the whole batch is
 * handled, so one failure rolls back every entity passed in that call. Reads acquire a
 * RoomSQLiteQuery, bind arguments from index 1, run it with DBUtil.query and map cursor rows into
 * BookSourceSite objects. They then close the cursor and release the statement in finally. Every
 * method blocks and first asserts it is not inside a suspending transaction.
 */
package io.legado.app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.legado.app.data.entities.BookSourceSite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookSourceSiteDao_Impl implements BookSourceSiteDao {
  // The database that every statement, query and transaction in this class runs against; all three
  // adapters share it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a site whose id already exists replaces that row instead
  // of failing.
  private final EntityInsertionAdapter<BookSourceSite> __insertionAdapterOfBookSourceSite;

  // Deletes by primary key only; the other fields of the entity play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<BookSourceSite> __deletionAdapterOfBookSourceSite;

  // Uses UPDATE OR ABORT matched by id; a constraint violation throws, and the enclosing
  // transaction then rolls back the batch.
  private final EntityDeletionOrUpdateAdapter<BookSourceSite> __updateAdapterOfBookSourceSite;

  public BookSourceSiteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookSourceSite = new EntityInsertionAdapter<BookSourceSite>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_source_sites` (`id`,`site`,`domain`,`syncTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookSourceSite entity) {
        // Slots follow the column order of the INSERT text: 1 id, 2 site, 3 domain, 4 syncTime.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSite());
        statement.bindString(3, entity.getDomain());
        statement.bindLong(4, entity.getSyncTime());
      }
    };
    this.__deletionAdapterOfBookSourceSite = new EntityDeletionOrUpdateAdapter<BookSourceSite>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `book_source_sites` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookSourceSite entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBookSourceSite = new EntityDeletionOrUpdateAdapter<BookSourceSite>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `book_source_sites` SET `id` = ?,`site` = ?,`domain` = ?,`syncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookSourceSite entity) {
        // The id is bound twice: slot 1 sets the id column and slot 5 picks the row in WHERE. For
        // example, an entity with id 7 rewrites row 7 and leaves its id unchanged.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSite());
        statement.bindString(3, entity.getDomain());
        statement.bindLong(4, entity.getSyncTime());
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BookSourceSite... sites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookSourceSite.insert(sites);
      // Success is marked only after the adapter has finished. If it throws, this line is skipped
      // and endTransaction rolls back all sites from this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BookSourceSite... sites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element. Ids that match no row remove nothing, and
      // the returned count of deleted rows is discarded.
      __deletionAdapterOfBookSourceSite.handleMultiple(sites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BookSourceSite... sites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element updates the row carrying its own id. An element with no matching row changes
      // nothing, and no error or count is reported.
      __updateAdapterOfBookSourceSite.handleMultiple(sites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookSourceSite> findByDomain(final String... domains) {
    // The IN list is built at call time with one placeholder per domain. For example, two domains
    // give "IN (?,?)" bound at slots 1 and 2, while zero domains add no placeholders at all.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM book_source_sites WHERE domain IN (");
    final int _inputSize = domains.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed parameters, so the argument count is just the number of domains.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : domains) {
      // Domains bind in array order. A domain repeated in the array does not repeat result rows,
      // because IN tests membership.
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor into memory and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because SELECT * fixes no order; a missing column
      // throws rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      // The list is presized to the row count; when nothing matches, an empty list is returned,
      // never null.
      final List<BookSourceSite> _result = new ArrayList<BookSourceSite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookSourceSite _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSite;
        _tmpSite = _cursor.getString(_cursorIndexOfSite);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _item_1 = new BookSourceSite(_tmpId,_tmpSite,_tmpDomain,_tmpSyncTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally also happens when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookSourceSite> findByDomainPattern(final String domain) {
    // The argument is wrapped in % wildcards by SQL concatenation, so "book" matches "mybook.com".
    // Any % or _ inside the argument still acts as a wildcard, and SQLite's LIKE ignores ASCII
    // case by default.
    final String _sql = "SELECT * FROM book_source_sites WHERE domain LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, domain);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final List<BookSourceSite> _result = new ArrayList<BookSourceSite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookSourceSite _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSite;
        _tmpSite = _cursor.getString(_cursorIndexOfSite);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _item = new BookSourceSite(_tmpId,_tmpSite,_tmpDomain,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findDomainsByPattern(final String domain) {
    // Uses the same substring match as findByDomainPattern but reads only the domain text from
    // column 0 of the single-column result.
    final String _sql = "SELECT `domain` FROM book_source_sites WHERE domain LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, domain);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookSourceSite> findBySiteName(final String site) {
    // Uses a substring match on site rather than domain; several rows can match, so a list is
    // returned.
    final String _sql = "SELECT * FROM book_source_sites WHERE site LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, site);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final List<BookSourceSite> _result = new ArrayList<BookSourceSite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookSourceSite _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSite;
        _tmpSite = _cursor.getString(_cursorIndexOfSite);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _item = new BookSourceSite(_tmpId,_tmpSite,_tmpDomain,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookSourceSite> all() {
    // The column list is spelled out and aliased, so the loop below reads fixed positions 0 to 3
    // without looking columns up by name.
    final String _sql = "SELECT `book_source_sites`.`id` AS `id`, `book_source_sites`.`site` AS `site`, `book_source_sites`.`domain` AS `domain`, `book_source_sites`.`syncTime` AS `syncTime` FROM book_source_sites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookSourceSite> _result = new ArrayList<BookSourceSite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookSourceSite _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpSite;
        _tmpSite = _cursor.getString(1);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(2);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(3);
        _item = new BookSourceSite(_tmpId,_tmpSite,_tmpDomain,_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookSourceSite getSiteByDomain(final String domain) {
    // Only the first row is mapped, and no match returns null. If several rows share the domain,
    // the query does not fix which one comes first.
    final String _sql = "SELECT * FROM book_source_sites WHERE domain = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, domain);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final BookSourceSite _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSite;
        _tmpSite = _cursor.getString(_cursorIndexOfSite);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _result = new BookSourceSite(_tmpId,_tmpSite,_tmpDomain,_tmpSyncTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasDomain(final String domain) {
    // COUNT always yields one row, so the false branch only covers a cursor with no row. Any count
    // above zero, for example 3, gives true.
    final String _sql = "SELECT COUNT(1) FROM book_source_sites WHERE domain = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, domain);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean has(final String site) {
    // Uses exact equality on site, unlike the substring search in findBySiteName. It is true when
    // at least one row matches.
    final String _sql = "SELECT COUNT(1) FROM book_source_sites WHERE site = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, site);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> allDomains() {
    // Has no DISTINCT or ORDER BY, so a domain stored in several rows appears several times, in
    // whatever order SQLite returns.
    final String _sql = "SELECT domain FROM book_source_sites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
