/*
 * Tests SettingsActivity through its preference fragment, found by the tag "settingsFragment".
 * Taps are simulated with onPreferenceTreeClick. The AlertDialog that a tap opens is taken as
 * Robolectric's latest dialog. The main looper is idled after a button press so that posted work
 * has run before the asserts. The tests cover storing and removing the user agent, cache clearing
 * that waits for confirmation, and the screens that entries start.
 */
package io.legado.app.ui.ibrowser.settings

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import io.legado.app.R
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity
import io.legado.app.ui.config.ConfigActivity
import io.legado.app.ui.config.ConfigViewModel
import io.legado.app.ui.dict.rule.DictRuleActivity
import io.legado.app.ui.replace.ReplaceRuleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /**
     * Launches the activity and runs the block on its main thread inside onActivity; the scenario
     * is closed once the block returns.
     */
    private fun withSettings(block: (SettingsActivity, PreferenceFragmentCompat) -> Unit) {
        ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val fragment = activity.supportFragmentManager.findFragmentByTag("settingsFragment") as PreferenceFragmentCompat
                block(activity, fragment)
            }
        }
    }

    /**
     * An unknown key makes findPreference return null, and the !! then fails the test.
     */
    private fun PreferenceFragmentCompat.click(key: String) = onPreferenceTreeClick(findPreference(key)!!)

    /**
     * The cast fails when the latest dialog is not an AlertDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun userAgentIsStoredAndABlankOneRemovesIt() = withSettings { activity, fragment ->
        fragment.click("userAgent")
        latestAlert().findViewById<EditText>(R.id.edit_view)!!.setText("TestAgent/1.0")
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the work posted by the button run before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("TestAgent/1.0", AppConfig.userAgent)

        fragment.click("userAgent")
        // Reopening the dialog fills the field with the stored value.
        assertEquals("TestAgent/1.0", latestAlert().findViewById<EditText>(R.id.edit_view)!!.text.toString())
        // A whitespace-only value counts as blank.
        latestAlert().findViewById<EditText>(R.id.edit_view)!!.setText("  ")
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A blank agent removes the key from the default preferences rather than storing an empty
        // value.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("userAgent"))
    }

    @Test
    fun cleanCacheAsksFirstThenClears() = withSettings { activity, fragment ->
        // The cache of the view model's application: within one test JVM the view model factory
        // keeps the application of the first test that made one.
        val app = ViewModelProvider(activity)[ConfigViewModel::class.java].getApplication<Application>()
        // A file with content is put in the cache so that its removal shows the clearing.
        val cached = File(app.cacheDir, "page.tmp").apply { writeText("x") }
        fragment.click("cleanCache")
        // The tap only opens a confirmation, so nothing is cleared yet.
        assertTrue(cached.exists())
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cached.exists())
    }

    @Test
    fun entriesOpenTheirScreens() = withSettings { activity, fragment ->
        val screens = mapOf(
            "dictRuleManage" to DictRuleActivity::class.java, "readRecord" to ReadRecordActivity::class.java,
            "txtTocRuleManage" to TxtTocRuleActivity::class.java, "replaceManage" to ReplaceRuleActivity::class.java,
            "bookSourceManage" to BookSourceActivity::class.java
        )
        // Each click queues one started intent, and nextStartedActivity takes it off; the key is
        // the failure message.
        for ((key, screen) in screens) {
            fragment.click(key)
            assertEquals(key, screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // The theme entry opens ConfigActivity with configTag set to themeConfig.
        fragment.click("theme_setting")
        val config = shadowOf(activity).nextStartedActivity
        assertEquals(ConfigActivity::class.java.name, config.component!!.className)
        assertEquals("themeConfig", config.getStringExtra("configTag"))
        fragment.click("exit")
        // The exit entry finishes the settings activity.
        assertTrue(activity.isFinishing)
    }
}
