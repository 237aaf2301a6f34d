package start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.DownloadManager
import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import io.legado.app.launchApp
import io.legado.app.read
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowViewRootImpl
import stubs.ShadowPageLoadingWebView
import java.io.File
import java.time.Duration

/**
 * The start of the app as its users do it, with Robolectric as the Android host: launches the
 * manifest's MAIN/LAUNCHER activity with the launcher's intent (extras from -Dstart.extras=k=v,k=v),
 * then plays the steps file -Dstart.steps, one action a line:
 *   tap TEXT[#N]  tap the N-th node (0 first) whose text or content description is TEXT, else the
 *                 N-th view with that text, through its nearest clickable ancestor
 *   type TEXT     type TEXT into the focused field
 *   ime           press the keyboard's action
 *   back          press back: the showing dialog first, else the activity
 *   wait MS       let MS milliseconds pass, for the main looper and background threads alike
 *   intent k=v,…  send a new intent with these extras to the running activity
 *   link URL      tap a link to URL in the shown web page (its WebViewClient may take it)
 *   media KEY     press a media button (KEY of KeyEvent's KEYCODE_KEY, e.g. MEDIA_PLAY): its down and
 *                 up events reach the app as the MEDIA_BUTTON broadcast, as a device sends them
 *   clip TEXT     another app puts TEXT on the clipboard and the user comes back: the activity's
 *                 window loses focus and gets it again
 * The host does what a device does: after each step, an activity that the app started is launched
 * with the app's intent and acted on until it finishes, a service that the app started is created
 * and given its start command, a window gets the size it asks for, the app runs in its default
 * process (so WorkManager runs the app's work in it), and speech takes the time that a voice takes.
 * After the launch and after each step it writes into target/start/: NN-step.semantics.txt (the
 * Compose semantics tree), NN-step.views.txt (the activity's name, the services and downloads, the
 * last text that the device spoke, and the view hierarchy), NN-step.png (a screenshot), and for each
 * showing dialog NN-step.dialog-K.views.txt and .png. The stand-in server of stubs/host answers for the app's hosts. Run through bin/start; it
 * is not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StartApp.ShadowSpeakingTextToSpeech::class])
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val outDir = File(System.getProperty("start.out", "target/start")).apply { deleteRecursively(); mkdirs() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val activities = ArrayDeque<ActivityScenario<Activity>>()
    private val services = LinkedHashMap<String, ServiceController<Service>>()
    private var startId = 0

    @Test
    fun start() {
        stubs.StandInServer.start()
        // A device's window manager gives a window the size it asks for (else a wrap-content dialog
        // is laid out for the whole screen, again and again); its process is named after the package.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        app.applicationInfo.processName = app.packageName
        val steps = System.getProperty("start.steps")?.takeIf { it.isNotEmpty() }?.let { File(it).readLines() } ?: emptyList()
        activities.add(launchApp { extras(System.getProperty("start.extras", ""), this) })
        follow()
        dump("00-launch")
        steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { i, step ->
            val (verb, arg) = (step.split(" ", limit = 2) + "").let { it[0] to it[1] }
            val scenario = activities.last()
            when (verb) {
                "tap" -> tap(scenario, arg)
                "type" -> compose.onNode(isFocused()).performTextInput(arg)
                "ime" -> compose.onNode(isFocused()).performImeAction()
                "back" -> dialogs().lastOrNull()?.let { scenario.onActivity { _ -> @Suppress("DEPRECATION") it.onBackPressed() } }
                    ?: scenario.onActivity { @Suppress("DEPRECATION") it.onBackPressed() }
                "wait" -> repeat((arg.toLong() / 20).toInt()) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    Thread.sleep(20)
                }
                "intent" -> scenario.onActivity {
                    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, extras(arg, Intent(it.intent)))
                }
                "link" -> scenario.onActivity {
                    val page = checkNotNull(views(it.window.decorView).filterIsInstance<WebView>().firstOrNull()) { "no web page shows" }
                    Shadow.extract<ShadowPageLoadingWebView>(page).followLink(arg)
                }
                "media" -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { action ->
                    val key = KeyEvent(action, KeyEvent::class.java.getField("KEYCODE_$arg").getInt(null))
                    app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName).putExtra(Intent.EXTRA_KEY_EVENT, key))
                }
                "clip" -> scenario.onActivity {
                    app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", arg))
                    val window = Shadow.extract<ShadowViewRootImpl>(it.window.decorView.parent)
                    window.callWindowFocusChanged(false)
                    window.callWindowFocusChanged(true)
                }
                else -> error("unknown step: $step")
            }
            compose.waitForIdle()
            follow()
            dump("%02d-%s".format(i + 1, verb))
        }
        activities.reversed().forEach { it.close() }
    }

    /** What a device does with what the app started: its activities on top, its services running; a finished activity leaves. */
    private fun follow() {
        val host = shadowOf(app)
        generateSequence { host.nextStartedActivity }.forEach { intent ->
            val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            if (info?.packageName != app.packageName) return@forEach println("start: not the app's: $intent")
            val below = activities.last()
            activities.add(ActivityScenario.launch(intent))
            if (!finished(below)) below.moveToState(Lifecycle.State.CREATED)
        }
        generateSequence { host.nextStartedService }.forEach { intent ->
            val name = intent.component?.takeIf { it.packageName == app.packageName }?.className
                ?: return@forEach println("start: not the app's: $intent")
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
                .withIntent(intent).startCommand(0, ++startId)
        }
        activities.filter { it !== activities.first() && finished(it) }.forEach { activities.remove(it); it.close() }
        if (activities.last().state != Lifecycle.State.RESUMED) activities.last().moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
    }

    private fun finished(scenario: ActivityScenario<Activity>): Boolean =
        scenario.state == Lifecycle.State.DESTROYED || scenario.read { it.isFinishing }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun extras(list: String, intent: Intent) = intent.apply {
        list.split(",").filter { "=" in it }.forEach { putExtra(it.substringBefore("="), it.substringAfter("=")) }
    }

    private fun tap(scenario: ActivityScenario<Activity>, arg: String) {
        val (label, n) = Regex("(.*)#(\\d+)").matchEntire(arg)?.destructured?.let { (l, k) -> l to k.toInt() } ?: (arg to 0)
        val nodes = compose.onAllNodes(hasText(label) or hasContentDescription(label))
        val count = nodes.fetchSemanticsNodes(atLeastOneRootRequired = false).size
        if (n < count) return nodes[n].performClick().let { }
        val roots = dialogs().map { it.window!!.decorView } + scenario.read { it.window.decorView }
        val view = checkNotNull(roots.flatMap(::views).filter { shows(it, label) }.getOrNull(n - count)) { "nothing shows \"$label\" #$n" }
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
        scenario.onActivity { target.performClick() }
    }

    private fun shows(v: View, label: String) = v is TextView && v.text.toString() == label || v.contentDescription?.toString() == label

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun dump(name: String) {
        runCatching { File(outDir, "$name.semantics.txt").writeText(compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)) }
            .onFailure { println("start: no semantics tree: ${it.message}") }
        val scenario = activities.last()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        val spoken = ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).lastSpokenText }
        val host = "# services: ${services.keys}, downloads queued: ${downloads.requestCount}, spoken: ${spoken?.let { "\"$it\"" }}\n"
        val windows = listOf(name to scenario.read { "# ${it.javaClass.name}\n$host" to it.window.decorView }) +
            dialogs().mapIndexed { k, dialog -> "$name.dialog-$k" to ("# ${dialog.javaClass.name}\n" to dialog.window!!.decorView) }
        windows.forEach { (file, window) ->
            val (head, root) = window
            scenario.onActivity {
                File(outDir, "$file.views.txt").writeText(head + tree(root))
                if (root.width > 0 && root.height > 0) {
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bitmap))
                    File(outDir, "$file.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
        }
        println("start: ${File(outDir, name).absolutePath}.*")
    }

    /** The device's voice: an utterance is done after 60 ms a character (Robolectric's is done at once); stop and a new utterance cut it short. */
    @Implements(TextToSpeech::class)
    class ShadowSpeakingTextToSpeech : ShadowTextToSpeech() {
        private val voice = Handler(Looper.getMainLooper())

        @Implementation
        override fun speak(text: CharSequence, queueMode: Int, params: Bundle?, utteranceId: String?): Int {
            voice.removeCallbacksAndMessages(null)
            utteranceId?.let { voice.postDelayed({ utteranceProgressListener?.onDone(it) }, 60L * text.length) }
            return super.speak(text, queueMode, params, null)
        }

        @Implementation
        override fun stop(): Int = super.stop().also { voice.removeCallbacksAndMessages(null) }
    }

    private fun tree(v: View, depth: Int = 0): String = buildString {
        append("  ".repeat(depth)).append(v.javaClass.simpleName)
        if (v.id != View.NO_ID && v.id != 0) runCatching { append(" #").append(v.resources.getResourceEntryName(v.id)) }
        if (v is TextView) append(" \"").append(v.text).append('"')
        v.contentDescription?.let { append(" [").append(it).append(']') }
        append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) append(tree(v.getChildAt(i), depth + 1))
    }
}
