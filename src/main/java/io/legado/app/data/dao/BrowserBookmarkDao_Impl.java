/*
 * Writes, lists and deletes bookmarks in browserBookmarks, inserting through a Room insertion
 * adapter and reading and deleting through BookDaos_Impl's shared query and execute helpers.
 * flowAll re-runs getAll whenever the table changes.
 */
package io.legado.app.data.dao;


import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.legado.app.data.entities.BrowserBookmark;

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
        // nullif(?, 0) turns an id of 0 into NULL, and OR ABORT makes a conflicting row throw
        // instead of replacing it.
        return "INSERT OR ABORT INTO `browserBookmarks` (`id`,`url`,`title`,`timestamp`,`faviconUrl`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BrowserBookmark entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getTitle());
        statement.bindLong(4, entity.getTimestamp());
        // Only the favicon value may be NULL; url, title and tag go to bindString with no check.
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
    // The batch shares one transaction, so an aborted duplicate rolls back every bookmark of the
    // same call.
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
    __db.assertNotSuspendingTransaction();
    // Rows are mapped by column name, and BookDaos_Impl.query releases the statement and cursor.
    return BookDaos_Impl.query(__db, "SELECT * FROM browserBookmarks ORDER BY timestamp DESC",
        c -> new BrowserBookmark(BookDaos_Impl.number(c, "id"), BookDaos_Impl.text(c, "url"), BookDaos_Impl.text(c, "title"),
            BookDaos_Impl.number(c, "timestamp"), BookDaos_Impl.text(c, "faviconUrl"), BookDaos_Impl.text(c, "tag")));
  }

  @Override
  public Flow<List<BrowserBookmark>> flowAll() {
    // Room re-runs getAll on each write to browserBookmarks and emits the new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"browserBookmarks"}, this::getAll);
  }

  @Override
  public void deleteByUrl(final String url) {
    // Removes every row with that url in one transaction; no match deletes nothing.
    BookDaos_Impl.execute(__db, "DELETE FROM browserBookmarks WHERE url = ?", new Object[] {url});
  }

}
