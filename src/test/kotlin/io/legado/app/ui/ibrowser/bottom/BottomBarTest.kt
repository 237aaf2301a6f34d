/*
 * Drives the browser's bottom bar and menu through one session: a search opens a first page, a
 * followed link opens a second, and back and forward move between them. It then bookmarks the
 * second page, shares it, puts the shared text on the clipboard to reopen it on window focus, and
 * switches to the night theme. Page state is read through the current WebView's URL; because
 * WebViewScreen's tab list and current tab are process-wide, both are cleared before the launch.
 */
package io.legado.app.ui.ibrowser.bottom

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.legado.app.launchApp
import io.legado.app.data.appDb
import io.legado.app.eventually
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.ibrowser.webview.WebViewScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import stubs.ShadowPageLoadingWebView
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()


    /**
     * Null until a tab with a WebView exists.
     */
    private fun url() = WebViewScreen.getCurWebViewInstance()?.webView?.url

    /**
     * Opens the menu sheet through the first 设置 node, then taps the item with the given
     * description.
     */
    private fun menu(action: String) {
        compose.onAllNodes(hasContentDescription("设置"))[0].performClick()
        compose.onNodeWithContentDescription(action).performClick()
    }

    @Test
    fun backForwardBookmarkShareAndDayNight() {
        StandInServer.start()
        // Starts from the day theme so the last check shows the menu switched it.
        AppConfig.isNightTheme = false
        val pageB = "https://www.bing.com/search?q=beta"
        // The tabs are process-wide: those of earlier tests went with their activities.
        WebViewScreen.webViews.clear()
        WebViewScreen.curWebViewInstance.value = null
        launchApp().use { browser ->
            compose.onNode(hasSetTextAction()).performTextInput("alpha")
            compose.onNode(hasSetTextAction()).performImeAction()
            compose.eventually { url()?.contains("alpha") == true }
            val pageA = url()!!
            browser.onActivity {
                // Through the test shadow, the WebView moves to pageB as from a link, which gives
                // the back button a page to return to.
                Shadow.extract<ShadowPageLoadingWebView>(WebViewScreen.getCurWebViewInstance()!!.webView).followLink(pageB)
            }
            compose.eventually { url() == pageB }
            compose.onNodeWithContentDescription("后退").performClick()
            compose.eventually { url() == pageA }
            compose.onNodeWithContentDescription("前进").performClick()
            compose.eventually { url() == pageB }

            menu("添加书签")
            // Confirms the bookmark dialog; the stored title is expected as the query, a dash and
            // the host.
            compose.onNodeWithText("确定").performClick()
            compose.eventually { appDb.browserBookmarkDao.getAll().any { it.url == pageB } }
            assertEquals("beta - www.bing.com", appDb.browserBookmarkDao.getAll().single { it.url == pageB }.title)

            menu("分享")
            // Sharing starts a chooser, whose EXTRA_INTENT holds the text sent.
            val chooser = shadowOf(app).nextStartedActivity
            @Suppress("DEPRECATION")
            val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text.contains("iBrowser://param="))
            // The shared text on the clipboard opens the page again when the window gets focus.
            compose.onNodeWithContentDescription("后退").performClick()
            // Going back first makes the later return to pageB visible.
            compose.eventually { url() == pageA }
            (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", text))
            // The focus callback is called directly; it reads the clipboard and opens the shared
            // page.
            browser.onActivity { it.onWindowFocusChanged(true) }
            compose.eventually { url() == pageB }

            menu("夜间模式")
            compose.eventually { AppConfig.isNightTheme }
        }
    }
}
