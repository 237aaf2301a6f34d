/*
 * Implements UserConfigDao by hand against Room. insert writes through an EntityInsertionAdapter
 * inside one transaction. getValueByItemName reads a single value by its item key with a pooled
 * RoomSQLiteQuery. Both methods assert that no suspending transaction is open before they touch
 * the database.
 */
package io.legado.app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.legado.app.data.entities.UserConfig;

/** Room DAO for user_config, written by hand in the style of BookSourceSiteDao_Impl. */
public final class UserConfigDao_Impl implements UserConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserConfig> __insertionAdapterOfUserConfig;

  public UserConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserConfig = new EntityInsertionAdapter<UserConfig>(__db) {
      // nullif turns an id of 0, the entity's default, into NULL, so SQLite assigns a new rowid.
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE: item is unique, so storing a key again replaces its row.
        return "INSERT OR REPLACE INTO `user_config` (`id`,`item`,`value`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserConfig entity) {
        // Parameters bind in the column order of the INSERT, 1 to 5.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getKey());
        statement.bindString(3, entity.getValue());
        statement.bindString(4, entity.getCreateTime());
        statement.bindString(5, entity.getUpdateTime());
      }
    };
  }

  @Override
  public void insert(final UserConfig... userConfig) {
    __db.assertNotSuspendingTransaction();
    // All entities of one call share the transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserConfig.insert(userConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getValueByItemName(final String item) {
    final String _sql = "SELECT value FROM user_config WHERE item = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, item);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An unknown item gives null. With the unique item index, at most one row can match.
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      // The cursor is closed and the query returned to the pool whether the method returns or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
