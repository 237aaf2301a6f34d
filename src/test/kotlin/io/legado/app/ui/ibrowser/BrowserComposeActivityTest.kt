/*
 * Drives the Compose browser through launchApp: its start page and menu sheet, a second intent to
 * the running activity, the work that syncs book sites, and the history and bookmark screens.
 * Navigation is checked through the route of BrowserState's shared NavController, and data through
 * the app-wide database, which a test empties or fills first where it depends on it. The sync test
 * installs WorkManager's test driver and clears its delegate in a finally block, so the driver is
 * removed even if the wait fails.
 */
package io.legado.app.ui.ibrowser

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.legado.app.launchApp
import io.legado.app.eventually
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import stubs.StandInServer
import io.legado.app.data.appDb
import io.legado.app.data.entities.BrowserBookmark
import io.legado.app.data.entities.BrowserHistory
import io.legado.app.ui.ibrowser.global.BrowserState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BrowserComposeActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()


    /**
     * Matches only nodes with the Tab role, so a tab is told apart from other text with the same
     * words.
     */
    private val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    /**
     * Polls the condition for at most 5 seconds, then fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(5_000) { condition() }

    @Test
    fun theLauncherStartsOnTheSearchPageWithItsBarAndMenuAndANewIntentOpensTheBookshelf() {
        launchApp().use { scenario ->
            compose.onNodeWithText("百度搜索").assertIsDisplayed()
            compose.onNodeWithContentDescription("主页").assertIsDisplayed()
            // search is the route of the start destination.
            assertEquals("search", BrowserState.navController?.currentDestination?.route)

            // The bar's menu button opens the menu sheet; a tap on the page above hides it.
            compose.onAllNodes(hasContentDescription("设置"))[0].performClick()
            compose.onNodeWithContentDescription("历史记录").assertIsDisplayed()
            // A tap at the page node's top centre lands above the sheet, which hides it.
            compose.onNodeWithContentDescription("iBrowser").performTouchInput { click(topCenter) }
            compose.onNodeWithContentDescription("历史记录").assertIsNotDisplayed()

            // The launcher's intent again, with the extra (the activity is singleTask).
            scenario.onActivity {
                // A copy of the launch intent with source=bookshelf is handed to the existing
                // activity instead of starting a new one.
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(it.intent).putExtra("source", "bookshelf"))
            }
            // The route changes only after the intent is handled, so it is waited for.
            waitUntil { BrowserState.navController?.currentDestination?.route == "bookshelf" }
        }
    }

    @Test
    fun theStartSyncsTheBookSites() {
        StandInServer.start()
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The test driver runs the app's enqueued work as a device's scheduler does.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val work = WorkManager.getInstance(app)
        try {
            launchApp().use {
                // Done when the unique work sourceSiteSync has exactly one entry and it is
                // finished; singleOrNull gives null for none or several, and the wait goes on.
                compose.eventually { work.getWorkInfosForUniqueWork("sourceSiteSync").get().singleOrNull()?.state?.isFinished == true }
            }
        } finally {
            WorkManagerImpl.setDelegate(null)
        }
        // A failed run also counts as finished, so this check is what shows the sync stored the
        // server's domain.
        assertTrue("books.example" in appDb.bookSourceSiteDao.allDomains())
    }

    @Test
    fun historyByDayAndBookmarksOpenTheirPagesAndEmptyTheirTables() {
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        // Emptied first because the database is shared; leftover rows would break the expected
        // order below.
        appDb.browserHistoryDao.deleteAll()
        appDb.browserHistoryDao.insert(
            BrowserHistory(url = "https://old.example/", title = "Old page", timestamp = now - 2 * day),
            BrowserHistory(url = "https://new.example/", title = "New page", timestamp = now)
        )
        // Each existing bookmark is removed by its URL, leaving only the one inserted next.
        appDb.browserBookmarkDao.getAll().forEach { appDb.browserBookmarkDao.deleteByUrl(it.url) }
        appDb.browserBookmarkDao.insert(BrowserBookmark(url = "https://mark.example/", title = "Marked page"))
        // The expected header text must match the screen's exactly for onNodeWithText to find it.
        val dayHeader = SimpleDateFormat("yyyy-MM-dd , EEEE", Locale.getDefault())

        launchApp().use {
            compose.onAllNodes(hasContentDescription("设置"))[0].performClick()
            compose.onNodeWithContentDescription("历史记录").performClick()
            compose.waitForIdle()
            // Newest first, each under its day.
            val top = listOf(dayHeader.format(now), "New page", dayHeader.format(now - 2 * day), "Old page")
                .map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
            // Sorting leaves the tops unchanged only if today's header, its page, the header two
            // days back and its page stand in that order from the top down.
            assertEquals(top.sorted(), top)

            compose.onNodeWithText("Old page").performClick()
            waitUntil { BrowserState.navController?.currentDestination?.route == "webview/{searchQuery}/{index}" }
            // The opened page's URL is passed as the route's searchQuery argument.
            assertEquals("https://old.example/", BrowserState.navController?.currentBackStackEntry?.arguments?.getString("searchQuery"))

            // Back to the history screen; NavController calls are made on the UI thread.
            compose.runOnUiThread { BrowserState.navController?.popBackStack() }
            compose.onNode(hasText("书签") and isTab).performClick()
            compose.onNodeWithText("Marked page").assertExists()
            compose.onNodeWithContentDescription("编辑").performClick()
            compose.onNodeWithContentDescription("clear all").performClick()
            // Polled because the rows may be deleted after the click returns.
            waitUntil { appDb.browserBookmarkDao.getAll().isEmpty() }
            compose.onNodeWithText("还没有书签").assertExists()

            compose.onNode(hasText("历史记录") and isTab).performClick()
            compose.onNodeWithContentDescription("clear all").performClick()
            waitUntil { appDb.browserHistoryDao.getAll().isEmpty() }
            compose.onNodeWithText("没有浏览记录").assertExists()
        }
        // Still empty after the activity has closed.
        assertTrue(appDb.browserBookmarkDao.getAll().isEmpty())
    }
}
