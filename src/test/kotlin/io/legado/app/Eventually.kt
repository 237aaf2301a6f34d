package io.legado.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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

/** What [get] gives of the scenario's activity, read on the main thread. */
fun <A : Activity, T> ActivityScenario<A>.read(get: (A) -> T): T {
    var value: T? = null
    onActivity { value = get(it) }
    @Suppress("UNCHECKED_CAST")
    return value as T
}

/** Starts the app as its launcher does. */
fun launchApp(extras: Intent.() -> Unit = {}): ActivityScenario<Activity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    intent.setClassName(app, app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name)
    return ActivityScenario.launch(intent.apply(extras))
}

/** Whether a node with [text] (or, with [substring], a node whose text holds it) is shown. */
fun ComposeTestRule.shows(text: String, substring: Boolean = false) = runCatching { onNodeWithText(text, substring).fetchSemanticsNode() }.isSuccess

/** What [get] gives once it gives something, running the main looper meanwhile (views without Compose). */
fun <T> untilMainLooperGives(attempts: Int = 200, get: () -> T?): T {
    repeat(attempts) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("never came")
}
