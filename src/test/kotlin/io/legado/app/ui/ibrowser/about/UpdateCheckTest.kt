package io.legado.app.ui.ibrowser.about

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import io.legado.app.launchApp
import io.legado.app.eventually
import io.legado.app.shows
import io.legado.app.ui.ibrowser.about.update.MyDownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun releaseBack() {
        StandInServer.releaseTag = null
    }


    // A phone's screen, the start's: a dialog with a log at its full 400dp is taller than Robolectric's default.
    @Config(qualifiers = "w360dp-h640dp")
    @Test
    fun aNewerReleaseShowsItsNotesAndItsAssetDownloads() {
        StandInServer.start()
        launchApp().use {
            compose.eventually { compose.shows("9.9版本说明") && compose.shows("Faster pages and a new bookshelf.", substring = true) }
            val log = hasText("Faster pages and a new bookshelf.", substring = true)
            // A log taller than the dialog's 400dp is laid out whole and scrolls.
            val layouts = mutableListOf<TextLayoutResult>()
            // GetTextLayoutResult adds the text's layout to the list; one result that did not
            // overflow its height means the log was laid out in full.
            compose.onNode(log).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            assertFalse(layouts.single().didOverflowHeight)
            // The log's scrolling ancestor must have room to scroll, a maximum above 0.
            assertTrue(compose.onNode(hasAnyDescendant(log) and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                .fetchSemanticsNode().config[SemanticsProperties.VerticalScrollAxisRange].maxValue() > 0f)
            compose.onNodeWithText("立即更新").performClick()
            // Robolectric records the started service instead of running it, so the intent can be
            // read back.
            val download = shadowOf(app).nextStartedService
            assertEquals(MyDownloadService::class.java.name, download.component?.className)
            assertEquals("start", download.action)
            assertEquals("https://downloads.example/release/9.9/iBrowser_1.0_release.apk", download.getStringExtra("url"))
        }
    }

    @Test
    fun theSameVersionShowsNoDialog() {
        StandInServer.start()
        StandInServer.releaseTag = "1.0"
        launchApp().use {
            // Waits until the app has asked the server for the latest release.
            compose.eventually { StandInServer.requests.any { it.endsWith("/releases/latest") } }
            // The request alone does not show the answer was handled, so the test idles and sleeps
            // twenty times, about 400 ms, before checking that no dialog shows.
            repeat(20) { compose.waitForIdle(); Thread.sleep(20) }
            assertFalse(compose.shows("1.0版本说明"))
        }
    }
}
