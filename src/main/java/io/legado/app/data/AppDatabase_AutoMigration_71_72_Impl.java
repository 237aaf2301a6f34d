/*
 * Moves the schema from version 71 to 72. It adds a nullable faviconUrl column to browserHistory,
 * where existing rows read NULL. It also creates browserBookmarks, whose unique url index rejects
 * storing the same URL twice.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_71_72_Impl extends Migration {
  public AppDatabase_AutoMigration_71_72_Impl() {
    super(71, 72);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `browserHistory` ADD COLUMN `faviconUrl` TEXT DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `browserBookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `faviconUrl` TEXT, `tag` TEXT NOT NULL)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_browserBookmarks_url` ON `browserBookmarks` (`url`)");
  }
}
