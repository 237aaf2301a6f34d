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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/** Room DAO for book_sources, written by hand in the style of BookSourceSiteDao_Impl. */
public final class BookSourceDao_Impl implements BookSourceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookSource> __insertionAdapterOfBookSource;

  public BookSourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookSource = new EntityInsertionAdapter<BookSource>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_sources` (`bookSourceUrl`,`bookSourceName`,`bookSourceGroup`,`customOrder`,`enabledExplore`,`exploreUrl`,`domain`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookSource entity) {
        statement.bindString(1, entity.getBookSourceUrl());
        statement.bindString(2, entity.getBookSourceName());
        if (entity.getBookSourceGroup() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBookSourceGroup());
        }
        statement.bindLong(4, entity.getCustomOrder());
        statement.bindLong(5, entity.getEnabledExplore() ? 1 : 0);
        if (entity.getExploreUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExploreUrl());
        }
        statement.bindString(7, entity.getDomain());
      }
    };
  }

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
    final String _sql = "SELECT * FROM book_sources ORDER BY customOrder";
    return CoroutinesRoom.createFlow(__db, false, new String[] {"book_sources"}, new Callable<List<BookSource>>() {
      @Override
      public List<BookSource> call() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceUrl");
          final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceName");
          final int _group = CursorUtil.getColumnIndexOrThrow(_cursor, "bookSourceGroup");
          final int _order = CursorUtil.getColumnIndexOrThrow(_cursor, "customOrder");
          final int _explore = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledExplore");
          final int _exploreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exploreUrl");
          final int _domain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final List<BookSource> _result = new ArrayList<BookSource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new BookSource(_cursor.getString(_url), _cursor.getString(_name),
                _cursor.isNull(_group) ? null : _cursor.getString(_group), _cursor.getInt(_order),
                _cursor.getInt(_explore) != 0, _cursor.isNull(_exploreUrl) ? null : _cursor.getString(_exploreUrl),
                _cursor.getString(_domain)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public List<String> allDomains() {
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
}
