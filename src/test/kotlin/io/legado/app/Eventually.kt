package io.legado.app

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main thread (and the compose frames) until [condition] holds, while background work goes on. */
fun ComposeTestRule.eventually(condition: () -> Boolean) {
    repeat(200) {
        waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("the condition never held")
}
