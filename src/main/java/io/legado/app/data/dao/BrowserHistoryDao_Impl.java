/*
 * Saves, lists and clears browser history in browserHistory, pairing a Room insertion adapter for
 * writes with BookDaos_Impl's query and execute helpers for reading and deletion.
 */
package io.legado.app.data.dao;


import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.legado.app.data.entities.BrowserHistory;

import java.util.List;

/** Room DAO for browserHistory, written by hand in the style of BookSourceSiteDao_Impl. */
public final class BrowserHistoryDao_Impl implements BrowserHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BrowserHistory> __insertionAdapterOfBrowserHistory;

  public BrowserHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowserHistory = new EntityInsertionAdapter<BrowserHistory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL; OR ABORT makes a conflicting row throw, and the
        // transaction in insert then rolls back the whole batch.
        return "INSERT OR ABORT INTO `browserHistory` (`id`,`url`,`title`,`timestamp`,`faviconUrl`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BrowserHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getTitle());
        statement.bindLong(4, entity.getTimestamp());
        // Only the favicon may be NULL; url and title go to bindString with no check.
        if (entity.getFaviconBase64() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFaviconBase64());
        }
      }
    };
  }

  @Override
  public void insert(final BrowserHistory... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrowserHistory.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BrowserHistory> getAll() {
    __db.assertNotSuspendingTransaction();
    // Each row is mapped by column name, and an empty table gives an empty list.
    return BookDaos_Impl.query(__db, "SELECT * FROM browserHistory ORDER BY timestamp DESC",
        c -> new BrowserHistory(BookDaos_Impl.number(c, "id"), BookDaos_Impl.text(c, "url"), BookDaos_Impl.text(c, "title"),
            BookDaos_Impl.number(c, "timestamp"), BookDaos_Impl.text(c, "faviconUrl")));
  }

  @Override
  public void deleteAll() {
    // new Object[0] is wrapped as one empty argument row, so the DELETE runs once with nothing
    // bound and removes all rows in one transaction.
    BookDaos_Impl.execute(__db, "DELETE FROM browserHistory", new Object[0]);
  }

}
