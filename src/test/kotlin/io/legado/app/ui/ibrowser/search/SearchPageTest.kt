/*
 * Tests the search home page against StandInServer. It checks the line fetched from the backend,
 * suggestions from the engine's suggestion service while typing, and a submitted search loading
 * the engine's result URL and reporting the search. It also checks that an engine picked in the
 * settings menu is stored in the database and used for later searches, and that an unreachable
 * backend leaves the built-in line. BrowserState and StandInServer are process-wide objects, so
 * the setup and teardown reset their fields to keep tests from seeing each other's state.
 */
package io.legado.app.ui.ibrowser.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.legado.app.launchApp
import io.legado.app.data.appDb
import io.legado.app.eventually
import io.legado.app.shows
import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.ui.ibrowser.webEngine.SearchEngines
import io.legado.app.ui.ibrowser.webview.WebViewScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
class SearchPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun freshStart() {
        StandInServer.start()
        // What a new start of the app remembers is in its database only.
        BrowserState.inspireWords = ""
        BrowserState.searchEngineId = ""
        // Baidu is set so that the search below is expected at Baidu's result URL.
        BrowserState.setSearchEngine(SearchEngines.getBaiduEngine())
    }

    @After
    fun backendBack() {
        // reachable is shared by every test of the JVM, so a test that turns it off must not leave
        // it off.
        StandInServer.reachable = true
    }


    @Test
    fun theBackendsLineSuggestionsAndASearchWithTheChosenEngine() {
        launchApp().use {
            // Waits for the line that the backend supplies.
            compose.eventually { compose.shows("Every page is a door.") }
            compose.onNode(hasSetTextAction()).performTextInput("kot")
            compose.eventually { compose.shows("kotlin coroutines") && compose.shows("kotlin compose") }

            compose.onNode(hasSetTextAction()).performTextReplacement("kotlin")
            compose.onNode(hasSetTextAction()).performImeAction()
            // Baidu's result URL carries the words as the wd parameter.
            compose.eventually { WebViewScreen.getCurWebViewInstance()?.webView?.url == "https://www.baidu.com/s?wd=kotlin" }
            // The search is reported as a POST to the reportsearch path with the words in its
            // body.
            compose.eventually { StandInServer.reports.any { it.startsWith("/api/v1/reportsearch") && "kotlin" in it } }
        }
        launchApp().use {
            // Opens the first of the nodes described as 设置; the next tap takes the 搜索 node that is
            // not the text field, then picks the engine 必应搜索.
            compose.onAllNodes(hasContentDescription("设置"))[0].performClick()
            compose.onNode(hasContentDescription("搜索") and hasSetTextAction().not()).performClick()
            compose.onNodeWithText("必应搜索").performClick()
            compose.waitForIdle()
        }
        // A new start reads the choice back, and searches go to that engine.
        BrowserState.searchEngineId = ""
        // With the in-memory id cleared, the engine has to be read back from the stored choice.
        assertEquals("必应搜索", BrowserState.getSearchEngine())
        // The choice is stored under the item name current_search_engine.
        assertEquals("必应搜索", appDb.userConfigDao.getValueByItemName("current_search_engine"))
        // Only the start of the URL is checked, so parameters after the words do not matter.
        assertTrue(SearchEngines.buildSearchUrl("kotlin").startsWith("https://www.bing.com/search?q=kotlin"))
    }

    @Test
    fun anUnreachableBackendLeavesTheBuiltInLine() {
        StandInServer.reachable = false
        launchApp().use {
            compose.eventually { compose.shows("通向网络世界的另一条高速公路") }
            // The search field is still there without the backend.
            compose.onNode(hasSetTextAction()).assertExists()
        }
    }
}
