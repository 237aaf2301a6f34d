/*
 * Rebuilds user_config for version 73 by creating a new table, copying the rows, dropping the old
 * table and renaming. This is needed because SQLite's ADD COLUMN cannot take a CURRENT_TIMESTAMP
 * default.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_72_73_Impl extends Migration {
  public AppDatabase_AutoMigration_72_73_Impl() {
    super(72, 73);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item` TEXT NOT NULL DEFAULT '', `value` TEXT NOT NULL DEFAULT '', `create_time` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `update_time` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)");
    // Only id, item and value are copied, so both time columns of every migrated row get the time
    // of the migration.
    db.execSQL("INSERT INTO `_new_user_config` (`id`,`item`,`value`) SELECT `id`,`item`,`value` FROM `user_config`");
    db.execSQL("DROP TABLE `user_config`");
    db.execSQL("ALTER TABLE `_new_user_config` RENAME TO `user_config`");
    // Dropping the old table dropped its index, so it is recreated here; duplicate item values
    // would make this statement fail.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_config_item` ON `user_config` (`item`)");
  }
}
