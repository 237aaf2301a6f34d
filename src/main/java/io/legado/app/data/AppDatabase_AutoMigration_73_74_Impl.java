/*
 * Creates the sys_downloads_info table for version 74. Each row pairs a downloadId with a url,
 * fileName, notificationId, startTime and a done flag stored as an integer.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_73_74_Impl extends Migration {
  public AppDatabase_AutoMigration_73_74_Impl() {
    super(73, 74);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `sys_downloads_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `downloadId` INTEGER NOT NULL DEFAULT 0, `url` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL DEFAULT '', `notificationId` INTEGER NOT NULL DEFAULT 0, `startTime` INTEGER NOT NULL DEFAULT 0, `done` INTEGER NOT NULL DEFAULT 0)");
    // Together with the next index this means no downloadId and no url may appear in more than one
    // row; a repeated value violates the constraint.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sys_downloads_info_downloadId` ON `sys_downloads_info` (`downloadId`)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sys_downloads_info_url` ON `sys_downloads_info` (`url`)");
  }
}
