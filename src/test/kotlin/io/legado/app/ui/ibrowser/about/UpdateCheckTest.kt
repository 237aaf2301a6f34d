package io.legado.app.ui.ibrowser.about

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.legado.app.launchApp
import io.legado.app.eventually
import io.legado.app.shows
import io.legado.app.ui.ibrowser.about.update.MyDownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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


    @Test
    fun aNewerReleaseShowsItsNotesAndItsAssetDownloads() {
        StandInServer.start()
        launchApp().use {
            compose.eventually { compose.shows("9.9版本说明") && compose.shows("Faster pages and a new bookshelf.") }
            compose.onNodeWithText("立即更新").performClick()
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
            compose.eventually { StandInServer.requests.any { it.endsWith("/releases/latest") } }
            repeat(20) { compose.waitForIdle(); Thread.sleep(20) }
            assertFalse(compose.shows("1.0版本说明"))
        }
    }
}
