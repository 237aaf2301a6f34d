package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start of the app as its users do it, with Robolectric as the Android host: launches the
 * manifest's MAIN/LAUNCHER activity with the launcher's intent (extras from -Dstart.extras=k=v,k=v),
 * then plays the steps file -Dstart.steps, one action a line:
 *   tap TEXT      tap the node whose text or content description is TEXT (or a view with that text)
 *   type TEXT     type TEXT into the focused field
 *   ime           press the keyboard's action
 *   back          press back
 *   wait MS       let MS milliseconds pass
 *   intent k=v,…  send a new intent with these extras to the running activity
 * After the launch and after each step it writes into target/start/: NN-step.semantics.txt (the
 * Compose semantics tree), NN-step.views.txt (the view hierarchy) and NN-step.png (a screenshot).
 * The stand-in server of stubs/host answers for the app's hosts. Run through bin/start; it is not
 * one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val outDir = File(System.getProperty("start.out", "target/start")).apply { deleteRecursively(); mkdirs() }

    @Test
    fun start() {
        stubs.StandInServer.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        extras(System.getProperty("start.extras", ""), launch.setClassName(context, launcher.name))
        val steps = System.getProperty("start.steps")?.takeIf { it.isNotEmpty() }?.let { File(it).readLines() } ?: emptyList()
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            dump(scenario, "00-launch")
            steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { i, step ->
                val (verb, arg) = (step.split(" ", limit = 2) + "").let { it[0] to it[1] }
                when (verb) {
                    "tap" -> tap(scenario, arg)
                    "type" -> compose.onNode(isFocused()).performTextInput(arg)
                    "ime" -> compose.onNode(isFocused()).performImeAction()
                    "back" -> scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
                    "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg.toLong()))
                    "intent" -> scenario.onActivity {
                        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, extras(arg, Intent(it.intent)))
                    }
                    else -> error("unknown step: $step")
                }
                compose.waitForIdle()
                dump(scenario, "%02d-%s".format(i + 1, verb))
            }
        }
    }

    private fun extras(list: String, intent: Intent) = intent.apply {
        list.split(",").filter { "=" in it }.forEach { putExtra(it.substringBefore("="), it.substringAfter("=")) }
    }

    private fun tap(scenario: ActivityScenario<Activity>, label: String) {
        val nodes = compose.onAllNodes(hasText(label) or hasContentDescription(label))
        if (nodes.fetchSemanticsNodes().isNotEmpty()) return nodes[0].performClick().let { }
        var view: View? = null
        scenario.onActivity { view = find(it.window.decorView, label) }
        checkNotNull(view) { "nothing shows \"$label\"" }.let { v -> scenario.onActivity { v.performClick() } }
    }

    private fun find(v: View, label: String): View? = when {
        v is TextView && v.text.toString() == label || v.contentDescription?.toString() == label -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), label) }
        else -> null
    }

    private fun dump(scenario: ActivityScenario<Activity>, name: String) {
        runCatching { File(outDir, "$name.semantics.txt").writeText(compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)) }
            .onFailure { println("start: no semantics tree: ${it.message}") }
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            File(outDir, "$name.views.txt").writeText(views(root))
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(outDir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        println("start: ${File(outDir, name).absolutePath}.*")
    }

    private fun views(v: View, depth: Int = 0): String = buildString {
        append("  ".repeat(depth)).append(v.javaClass.simpleName)
        if (v.id != View.NO_ID && v.id != 0) runCatching { append(" #").append(v.resources.getResourceEntryName(v.id)) }
        if (v is TextView) append(" \"").append(v.text).append('"')
        v.contentDescription?.let { append(" [").append(it).append(']') }
        append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) append(views(v.getChildAt(i), depth + 1))
    }
}
