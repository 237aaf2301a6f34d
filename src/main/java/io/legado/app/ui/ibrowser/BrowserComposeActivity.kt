package io.legado.app.ui.ibrowser

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import androidx.activity.compose.setContent
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.ui.book.read.config.DelayedActionRunnable
import io.legado.app.ui.ibrowser.global.BrowserState

@RequiresApi(Build.VERSION_CODES.O)
class BrowserComposeActivity : AppCompatActivity() {

    companion object {
        fun loadParamFromUrl(url: String?) {
            if (url.isNullOrEmpty()) {
                return
            }
            val startPos = url.indexOf("iBrowser://param=")
            if (startPos >= 0) {
                // trim drops spaces or line breaks that were copied along with the link, before
                // decoding.
                val param = url.substring(startPos + "iBrowser://param=".length).trim()
                // Text that is not valid Base64 makes Base64.decode throw
                // IllegalArgumentException, and such a link is ignored.
                try {
                    BrowserState.inputTextState.value = String(Base64.decode(param, Base64.DEFAULT)) //  base64解码
                } catch (e: IllegalArgumentException) {
                    e.message
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BrowserActivityContent(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces what getIntent returns, so later reads of the "source" extra see this
        // intent and not the launch one.
        setIntent(intent)
        val shortcutInfo: String = intent.getStringExtra("source") ?: ""
        if (shortcutInfo == "bookshelf") {
            // navController is nullable on BrowserState; if it has not been set yet, nothing
            // happens.
            BrowserState.navController?.navigate("bookshelf")
        }
    }
    override fun onResume() {
        super.onResume()
        // Each resume posts DelayedActionRunnable with argument 5, to run 500 ms later on this
        // thread's looper.
        Handler().postDelayed(DelayedActionRunnable(this, 5), 500);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The clipboard is checked each time focus is gained, because since Android 10 only the
        // focused app may read it.
        if (hasFocus) {
            loadParamFromUrl(readClipboardText())
        }
    }

    public fun readClipboardText(): String? {
        val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboard.getPrimaryClip()
        // Returns null when there is no clip, the clip has no items, or the first item has no
        // text; only the first item is read.
        return clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
    }

}
