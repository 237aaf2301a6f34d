/*
 * Supplies Room with what its annotation processor would otherwise produce for AppDatabase: the
 * schema for a new file, the tracker that tells observers which tables changed, the auto
 * migrations for older files and the DAO instances. createOpenHelper wires a
 * RoomOpenHelper.Delegate into the configured SQLite helper factory. Room calls createAllTables
 * when the file is new and runs the migrations on an older one, then onOpen starts invalidation
 * tracking. TABLES is shared by dropping, clearing and tracking, so a table added to
 * createAllTables has to be added there too.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.legado.app.data.dao.BookChapterDao;
import io.legado.app.data.dao.BookDao;
import io.legado.app.data.dao.BookDaos_Impl;
import io.legado.app.data.dao.BookSourceDao;
import io.legado.app.data.dao.BookSourceDao_Impl;
import io.legado.app.data.dao.BookSourceSiteDao;
import io.legado.app.data.dao.BookSourceSiteDao_Impl;
import io.legado.app.data.dao.BrowserBookmarkDao;
import io.legado.app.data.dao.BrowserBookmarkDao_Impl;
import io.legado.app.data.dao.BrowserHistoryDao;
import io.legado.app.data.dao.BrowserHistoryDao_Impl;
import io.legado.app.data.dao.DictRuleDao;
import io.legado.app.data.dao.ReadRecordDao;
import io.legado.app.data.dao.ReplaceRuleDao;
import io.legado.app.data.dao.RuleDaos_Impl;
import io.legado.app.data.dao.SearchBookDao;
import io.legado.app.data.dao.TxtTocRuleDao;
import io.legado.app.data.dao.UserConfigDao;
import io.legado.app.data.dao.UserConfigDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What room-compiler makes of AppDatabase, written by hand: the version 74 schema for a new
 * database, the migrations 71→74 for an old one, and the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The tables that createAllTables makes; dropAllTables, clearAllTables and the invalidation
  // tracker all walk this array, so a table missing here is neither dropped, emptied nor watched
  // for changes.
  private static final String[] TABLES = {"book_source_sites", "user_config", "browserHistory", "browserBookmarks", "sys_downloads_info", "book_sources", "dictRules", "txtTocRules", "replace_rules", "readRecord", "books", "chapters", "searchBooks"};

  // Each DAO field is filled at most once by its getter's double-checked lock; volatile makes a
  // DAO built on one thread visible, fully constructed, to a thread that reads it without the
  // lock.
  private volatile BookSourceSiteDao _bookSourceSiteDao;

  private volatile UserConfigDao _userConfigDao;

  private volatile BrowserHistoryDao _browserHistoryDao;

  private volatile BrowserBookmarkDao _browserBookmarkDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 74 given here is the version the helper opens the file at; it matches the @Database
    // version and the last step of the auto migrations below.
    final RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(74) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps each statement harmless when the table or index is already there; a
        // DEFAULT clause gives the column's value when an INSERT leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_source_sites` (`id` INTEGER NOT NULL DEFAULT '', `site` TEXT NOT NULL DEFAULT '', `domain` TEXT NOT NULL DEFAULT '', `syncTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // A unique index on domain: inserting a second site with a domain already stored
        // conflicts, and the insert's conflict strategy decides what happens.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_book_source_sites_domain` ON `book_source_sites` (`domain`)");
        // CURRENT_TIMESTAMP fills both times with SQLite's UTC text form YYYY-MM-DD HH:MM:SS when
        // an insert omits them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item` TEXT NOT NULL DEFAULT '', `value` TEXT NOT NULL DEFAULT '', `create_time` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `update_time` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)");
        // One row per item name, so a setting is found and replaced by its item.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_config_item` ON `user_config` (`item`)");
        // No index on url here, so one page may have many history rows, unlike the bookmarks
        // below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `browserHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `faviconUrl` TEXT DEFAULT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `browserBookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `faviconUrl` TEXT, `tag` TEXT NOT NULL)");
        // One bookmark per URL: a second insert with the same url conflicts.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_browserBookmarks_url` ON `browserBookmarks` (`url`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sys_downloads_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `downloadId` INTEGER NOT NULL DEFAULT 0, `url` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL DEFAULT '', `notificationId` INTEGER NOT NULL DEFAULT 0, `startTime` INTEGER NOT NULL DEFAULT 0, `done` INTEGER NOT NULL DEFAULT 0)");
        // Both downloadId and url are unique, so a download can be found by either and one URL is
        // recorded at most once.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sys_downloads_info_downloadId` ON `sys_downloads_info` (`downloadId`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sys_downloads_info_url` ON `sys_downloads_info` (`url`)");
        // Sources are keyed by bookSourceUrl, so saving a source with a known URL conflicts with
        // the stored one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_sources` (`bookSourceUrl` TEXT NOT NULL, `bookSourceName` TEXT NOT NULL, `bookSourceGroup` TEXT, `customOrder` INTEGER NOT NULL, `enabledExplore` INTEGER NOT NULL, `exploreUrl` TEXT, `domain` TEXT NOT NULL DEFAULT '', `ruleExplore` TEXT, `ruleBookInfo` TEXT, `ruleToc` TEXT, `ruleContent` TEXT, PRIMARY KEY(`bookSourceUrl`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dictRules` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `txtTocRules` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `replace_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `readRecord` (`bookName` TEXT NOT NULL, `readTime` INTEGER NOT NULL, PRIMARY KEY(`bookName`))");
        // `group` and `order` are quoted because GROUP and ORDER are SQL keywords; durChapterTime
        // is the column BookDao sorts on to find the last read book.
        db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`bookUrl` TEXT NOT NULL, `tocUrl` TEXT NOT NULL, `origin` TEXT NOT NULL, `originName` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, `kind` TEXT, `coverUrl` TEXT, `customCoverUrl` TEXT, `intro` TEXT, `latestChapterTitle` TEXT, `latestChapterTime` INTEGER NOT NULL, `lastCheckTime` INTEGER NOT NULL, `group` INTEGER NOT NULL, `type` INTEGER NOT NULL, `durChapterIndex` INTEGER NOT NULL, `durChapterPos` INTEGER NOT NULL, `durChapterTitle` TEXT, `durChapterTime` INTEGER NOT NULL, `totalChapterNum` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`bookUrl`))");
        // The key pairs url with bookUrl, so two books may each hold a chapter with the same URL;
        // `index` is quoted as a keyword and gives the chapter order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chapters` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `bookUrl` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`url`, `bookUrl`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `searchBooks` (`bookUrl` TEXT NOT NULL, `origin` TEXT NOT NULL, `originName` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, `kind` TEXT, `coverUrl` TEXT, `intro` TEXT, `latestChapterTitle` TEXT, `tocUrl` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`bookUrl`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it recreates the schema from scratch; only the tables named in
        // TABLES are dropped.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      // Nothing runs after first creation beyond the tables createAllTables already made.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Both steps need the open database before any DAO query runs; without the tracker's
        // setup, observers such as BookDao.flowAll would not hear of changes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Returns a passing result without reading db, so an existing file is opened whatever its
        // tables look like.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, "", "");
    // The configured factory, the framework SQLite one unless the builder set another, creates the
    // helper under config.name, with Room's helper as the callback for create, upgrade and open.
    return config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build());
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches the names in TABLES; the two empty maps mean no table is shadowed and no
    // view depends on a table.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    // All deletes run in one transaction: if any DELETE throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every table back.
    try {
      super.beginTransaction();
      for (String table : TABLES) {
        // DELETE without WHERE removes the rows but keeps tables and indexes; AUTOINCREMENT
        // counters kept in sqlite_sequence are not reset.
        db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO needs a type converter, so the map is empty.
    return new HashMap<>();
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migration needs a spec object, so the specs map passed to getAutoMigrations goes
    // unused.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    // Room chains these by their versions, so a file at 71 passes through 72 and 73 to reach 74.
    return Arrays.asList(new AppDatabase_AutoMigration_71_72_Impl(),
        new AppDatabase_AutoMigration_72_73_Impl(), new AppDatabase_AutoMigration_73_74_Impl());
  }

  @NonNull
  @Override
  public BookSourceSiteDao getBookSourceSiteDao() {
    // The unlocked test skips the monitor once the DAO exists; the locked test keeps two threads
    // from each building one. The other field-backed getters repeat this.
    if (_bookSourceSiteDao == null) {
      synchronized (this) {
        if (_bookSourceSiteDao == null) _bookSourceSiteDao = new BookSourceSiteDao_Impl(this);
      }
    }
    return _bookSourceSiteDao;
  }

  @NonNull
  @Override
  public UserConfigDao getUserConfigDao() {
    if (_userConfigDao == null) {
      synchronized (this) {
        if (_userConfigDao == null) _userConfigDao = new UserConfigDao_Impl(this);
      }
    }
    return _userConfigDao;
  }

  @NonNull
  @Override
  public BrowserHistoryDao getBrowserHistoryDao() {
    if (_browserHistoryDao == null) {
      synchronized (this) {
        if (_browserHistoryDao == null) _browserHistoryDao = new BrowserHistoryDao_Impl(this);
      }
    }
    return _browserHistoryDao;
  }

  @NonNull
  @Override
  public BrowserBookmarkDao getBrowserBookmarkDao() {
    if (_browserBookmarkDao == null) {
      synchronized (this) {
        if (_browserBookmarkDao == null) _browserBookmarkDao = new BrowserBookmarkDao_Impl(this);
      }
    }
    return _browserBookmarkDao;
  }

  // Declared apart from the other DAO fields but guarded the same way in its getter.
  private volatile BookSourceDao _bookSourceDao;

  @NonNull
  @Override
  public BookSourceDao getBookSourceDao() {
    if (_bookSourceDao == null) {
      synchronized (this) {
        if (_bookSourceDao == null) _bookSourceDao = new BookSourceDao_Impl(this);
      }
    }
    return _bookSourceDao;
  }

  @NonNull
  @Override
  public DictRuleDao getDictRuleDao() {
    // Built by RuleDaos_Impl from this database rather than held in a field here.
    return RuleDaos_Impl.dict(this);
  }

  @NonNull
  @Override
  public TxtTocRuleDao getTxtTocRuleDao() {
    return RuleDaos_Impl.txtToc(this);
  }

  @NonNull
  @Override
  public ReplaceRuleDao getReplaceRuleDao() {
    return RuleDaos_Impl.replace(this);
  }

  @NonNull
  @Override
  public ReadRecordDao getReadRecordDao() {
    return RuleDaos_Impl.record(this);
  }

  @Override
  public BookDao getBookDao() {
    // The book, chapter and search-book DAOs likewise come from BookDaos_Impl, handed this
    // database.
    return BookDaos_Impl.book(this);
  }

  @Override
  public BookChapterDao getBookChapterDao() {
    return BookDaos_Impl.chapter(this);
  }

  @Override
  public SearchBookDao getSearchBookDao() {
    return BookDaos_Impl.searchBook(this);
  }
}
