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

import io.legado.app.data.entities.BrowserBookmark;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** Room DAO for browserBookmarks, written by hand in the style of BookSourceSiteDao_Impl. */
public final class BrowserBookmarkDao_Impl implements BrowserBookmarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BrowserBookmark> __insertionAdapterOfBrowserBookmark;

  public BrowserBookmarkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowserBookmark = new EntityInsertionAdapter<BrowserBookmark>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `browserBookmarks` (`id`,`url`,`title`,`timestamp`,`faviconUrl`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BrowserBookmark entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getTitle());
        statement.bindLong(4, entity.getTimestamp());
        if (entity.getFaviconBase64() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFaviconBase64());
        }
        statement.bindString(6, entity.getTag());
      }
    };
  }

  @Override
  public void insert(final BrowserBookmark... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrowserBookmark.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BrowserBookmark> getAll() {
    final String _sql = "SELECT * FROM browserBookmarks ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _favicon = CursorUtil.getColumnIndexOrThrow(_cursor, "faviconUrl");
      final int _tag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final List<BrowserBookmark> _result = new ArrayList<BrowserBookmark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new BrowserBookmark(_cursor.getLong(_id), _cursor.getString(_url), _cursor.getString(_title),
            _cursor.getLong(_timestamp), _cursor.isNull(_favicon) ? null : _cursor.getString(_favicon), _cursor.getString(_tag)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<BrowserBookmark>> flowAll() {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"browserBookmarks"}, this::getAll);
  }

  @Override
  public void deleteByUrl(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM browserBookmarks WHERE url = ?");
    _stmt.bindString(1, url);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
