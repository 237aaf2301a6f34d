package io.legado.app.ui.about

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import io.legado.app.R
import io.legado.app.eventually
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashLogsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anUncaughtErrorIsLoggedAndTheAboutScreensCrashLogsListIt() {
        // The app's handler writes the log and hands the error on (to no other handler here).
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("the pages ran out"))
        ActivityScenario.launch(AboutActivity::class.java).use { about ->
            compose.onNodeWithText("Crash logs").performClick()
            var row: TextView? = null
            compose.eventually {
                about.onActivity {
                    val logs = it.supportFragmentManager.findFragmentByTag("crashLogs") as DialogFragment?
                    val rv = logs?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                    row = rv?.getChildAt(0) as TextView?
                }
                row != null
            }
            assertTrue(row!!.text.startsWith("crash-"))
        }
    }
}
