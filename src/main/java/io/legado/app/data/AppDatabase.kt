/*
 * Declares the app's Room database and the one instance that the rest of the app reads through
 * appDb, built on first access. Room.databaseBuilder builds AppDatabase_Impl, which supplies the
 * tables, the migrations and the getter behind each abstract DAO property below. App.onCreate sets
 * the context that requireAppContext reads, so appDb is first touched after that.
 */
package io.legado.app.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.util.EpubUtils
import io.legado.app.data.dao.BookChapterDao
import io.legado.app.data.dao.BookDao
import io.legado.app.data.dao.BookSourceDao
import io.legado.app.data.dao.BookSourceSiteDao
import io.legado.app.data.dao.DictRuleDao
import io.legado.app.data.dao.ReadRecordDao
import io.legado.app.data.dao.ReplaceRuleDao
import io.legado.app.data.dao.TxtTocRuleDao
import io.legado.app.data.dao.BrowserBookmarkDao
import io.legado.app.data.dao.BrowserHistoryDao
import io.legado.app.data.dao.SearchBookDao
import io.legado.app.data.dao.UserConfigDao
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourceSite
import io.legado.app.data.entities.DictRule
import io.legado.app.data.entities.ReadRecord
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.data.entities.BrowserBookmark
import io.legado.app.data.entities.BrowserHistory
import io.legado.app.data.entities.UserConfig

/** The app's database, opened on first use with the app context. */
val appDb by lazy { AppDatabase.createDatabase(EpubUtils.requireAppContext()) }

/**
 * Version 74; AppDatabase_Impl (written by hand) creates the tables and hands Room the migrations
 * 71→72→73→74. Several callers use the DAOs on the main thread, which the database allows.
 */
@Database(
    version = 74,
    exportSchema = false,
    entities = [
        BookSourceSite::class, UserConfig::class, BrowserHistory::class, BrowserBookmark::class, BookSource::class,
        DictRule::class, TxtTocRule::class, ReplaceRule::class, ReadRecord::class
    ]
)
/**
 * Room.databaseBuilder finds the implementation by this class's name with _Impl appended, in the
 * same package, so renaming or moving either class breaks opening.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each abstract val compiles to a getter such as getBookSourceSiteDao, which AppDatabase_Impl
     * overrides; a new DAO needs both the property here and its getter there.
     */
    abstract val bookSourceSiteDao: BookSourceSiteDao
    abstract val userConfigDao: UserConfigDao
    abstract val browserHistoryDao: BrowserHistoryDao
    abstract val browserBookmarkDao: BrowserBookmarkDao
    abstract val bookSourceDao: BookSourceDao
    abstract val dictRuleDao: DictRuleDao
    abstract val txtTocRuleDao: TxtTocRuleDao
    abstract val replaceRuleDao: ReplaceRuleDao
    abstract val readRecordDao: ReadRecordDao
    abstract val bookDao: BookDao
    abstract val bookChapterDao: BookChapterDao
    abstract val searchBookDao: SearchBookDao

    companion object {
        /**
         * The file name Room opens in the app's databases folder; another name would open a
         * separate, empty database.
         */
        const val DATABASE_NAME = "legado.db"

        /**
         * Called through the lazy appDb; a second call would build a second database object on the
         * same file, with its own invalidation tracker.
         */
        fun createDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .build()
    }
}
