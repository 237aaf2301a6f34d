package io.legado.app.ui.about

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import io.legado.app.R
import io.legado.app.read
import io.legado.app.untilMainLooperGives
import io.legado.app.ui.ibrowser.about.MyCrashLogsDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashLogsTest {
    @Test
    fun anUncaughtErrorIsLoggedAndTheCrashLogsDialogListsIt() {
        // The app's handler writes the log and hands the error on (to no other handler here).
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("the pages ran out"))
        ActivityScenario.launch(AboutActivity::class.java).use { about ->
            // What the about screen's "Crash logs" does.
            about.onActivity { MyCrashLogsDialog().show(it.supportFragmentManager, "crashLogs") }
            val row = untilMainLooperGives {
                about.read {
                    val logs = it.supportFragmentManager.findFragmentByTag("crashLogs") as DialogFragment?
                    logs?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0) as TextView?
                }
            }
            assertTrue(row.text.startsWith("crash-"))
            // A tap reads the log off the main thread and shows its text.
            row.performClick()
            val text = untilMainLooperGives {
                about.read {
                    val logs = it.supportFragmentManager.findFragmentByTag("crashLogs") as DialogFragment
                    logs.childFragmentManager.findFragmentByTag("TextDialog")?.arguments?.getString("content")
                }
            }
            assertTrue(text.contains("the pages ran out"))
        }
    }
}
