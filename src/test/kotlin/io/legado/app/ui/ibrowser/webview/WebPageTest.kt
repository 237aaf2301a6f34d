package io.legado.app.ui.ibrowser.webview

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import io.legado.app.launchApp
import io.legado.app.data.appDb
import io.legado.app.eventually
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()


    /**
     * The WebView of the current tab, or null when none is open.
     */
    private fun current() = WebViewScreen.getCurWebViewInstance()?.webView

    /**
     * Text of the address bar, read from the editable text in the field's semantics.
     */
    private fun bar() = compose.onNode(hasSetTextAction()).fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    private fun search(words: String) {
        compose.onNode(hasSetTextAction()).performTextInput(words)
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.eventually { current()?.title?.startsWith("$words - ") == true }
    }

    @Test
    fun searchesOpenTabsThatRecordHistoryAndSwitchAndClose() {
        StandInServer.start()
        WebViewScreen.webViews.clear()
        WebViewScreen.curWebViewInstance.value = null
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        launchApp().use {
            search("first")
            val first = current()!!
            // The address bar shows the page's URL while it is edited, its title once done, and the finished page is in the history.
            compose.onNode(hasSetTextAction()).performClick()
            // While the bar is being edited it shows the page's URL.
            compose.eventually { bar() == first.url }
            compose.onNode(hasSetTextAction()).performImeAction()
            // After the IME action the bar shows the page's title again.
            compose.eventually { bar() == first.title }
            compose.eventually { appDb.browserHistoryDao.getAll().any { it.url == first.url && it.title == first.title } }
            // The page view is reported over TLS with the page's host, not its address.
            compose.eventually { "https://backend.example/api/v1/analytic" in StandInServer.requests && StandInServer.reports.any { it.startsWith("/api/v1/analytic") && "\"url\":\"www.baidu.com\"" in it } }

            // Going home and searching again opens a second tab, so two are open.
            compose.onNodeWithContentDescription("主页").performClick()
            search("second")
            val second = current()!!
            assertEquals(2, WebViewScreen.webViews.size)

            // The tab list is reached from the first 设置 node, then 标签页; tapping the first page's
            // title makes its tab current.
            compose.onAllNodes(hasContentDescription("设置"))[0].performClick()
            compose.onNodeWithContentDescription("标签页").performClick()
            compose.onNodeWithText(first.title!!).performClick()
            // The check is by identity, so the same WebView instance must be current again.
            compose.eventually { current() === first && bar() == first.title }
            // The first Delete closes the first tab, which is current, and the second tab becomes
            // current.
            compose.onAllNodes(hasContentDescription("Delete"))[0].performClick()
            compose.eventually { WebViewScreen.webViews.size == 1 && current() === second }
        }
    }
}
