/*
 * Exercises the DAOs of appDb under Robolectric. It covers user config replaced by key, browser
 * history ordering and clearing, bookmark URL uniqueness, and book source sites replaced by
 * domain. It also covers a migration from a hand-built version 71 file. History is emptied before
 * counting so that rows from elsewhere cannot change its order.
 */
package io.legado.app.data

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import io.legado.app.data.entities.BookSourceSite
import io.legado.app.data.entities.BrowserBookmark
import io.legado.app.data.entities.BrowserHistory
import io.legado.app.data.entities.UserConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun userConfigKeepsOneValuePerKey() {
        appDb.userConfigDao.insert(UserConfig(key = "current_search_engine", value = "Bing"))
        // The second insert with the same key replaces the first, so the lookup gives "Google"; a
        // missing key gives null rather than an exception.
        appDb.userConfigDao.insert(UserConfig(key = "current_search_engine", value = "Google"))
        assertEquals("Google", appDb.userConfigDao.getValueByItemName("current_search_engine"))
        assertNull(appDb.userConfigDao.getValueByItemName("no such key"))
    }

    @Test
    fun historyIsNewestFirstAndClears() {
        appDb.browserHistoryDao.deleteAll()
        appDb.browserHistoryDao.insert(BrowserHistory(url = "http://a.example/", title = "A", timestamp = 1))
        // B has the larger timestamp (2 against 1), so newest-first order puts it at index 0, and
        // its favicon column must round-trip.
        appDb.browserHistoryDao.insert(BrowserHistory(url = "http://b.example/", title = "B", timestamp = 2, faviconBase64 = "AAA="))
        val all = appDb.browserHistoryDao.getAll()
        assertEquals(listOf("B", "A"), all.map { it.title })
        assertEquals("AAA=", all[0].faviconBase64)
        appDb.browserHistoryDao.deleteAll()
        assertTrue(appDb.browserHistoryDao.getAll().isEmpty())
    }

    @Test
    fun bookmarkUrlIsUnique() {
        appDb.browserBookmarkDao.insert(BrowserBookmark(url = "http://c.example/", title = "C", timestamp = 3))
        assertThrows(SQLiteConstraintException::class.java) {
            // Unlike user config, a second row with the same URL fails on the unique constraint
            // instead of replacing the first.
            appDb.browserBookmarkDao.insert(BrowserBookmark(url = "http://c.example/", title = "C again"))
        }
        appDb.browserBookmarkDao.deleteByUrl("http://c.example/")
        assertTrue(appDb.browserBookmarkDao.getAll().none { it.url == "http://c.example/" })
    }

    @Test
    fun siteSavedUnderAnotherIdReplacesItsDomain() {
        BookSourceSite(id = 1, site = "Old", domain = "books.example").save()
        // Saving id 2 with a domain that id 1 already holds leaves only id 2 for that domain, so
        // findByDomain yields the single pair (2, "New").
        BookSourceSite(id = 2, site = "New", domain = "books.example").save()
        assertEquals(listOf(2 to "New"), appDb.bookSourceSiteDao.findByDomain("books.example").map { it.id to it.site })
        assertTrue(appDb.bookSourceSiteDao.hasDomain("books.example"))
    }

    @Test
    fun migratesFromVersion71() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val file = context.getDatabasePath(AppDatabase.DATABASE_NAME).apply { parentFile!!.mkdirs() }
        // Builds the old schema by hand with raw SQL, adds one row per table and stamps the file
        // as version 71, so createDatabase must migrate it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `browserHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE `user_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item` TEXT NOT NULL, `value` TEXT NOT NULL)")
            db.execSQL("INSERT INTO `browserHistory` (`url`, `title`, `timestamp`) VALUES ('http://old.example/', 'Old', 5)")
            db.execSQL("INSERT INTO `user_config` (`item`, `value`) VALUES ('current_search_engine', 'Bing')")
            db.version = 71
        }
        val migrated = AppDatabase.createDatabase(context)
        assertEquals("Bing", migrated.userConfigDao.getValueByItemName("current_search_engine"))
        assertEquals(listOf("Old"), migrated.browserHistoryDao.getAll().map { it.title })
        // The version 71 file had no bookmark table, so a successful insert shows that migration
        // created it.
        migrated.browserBookmarkDao.insert(BrowserBookmark(url = "http://new.example/", title = "New"))
        // The migrated file must report version 74.
        assertEquals(74, migrated.openHelper.readableDatabase.version)
        migrated.close()
    }
}
