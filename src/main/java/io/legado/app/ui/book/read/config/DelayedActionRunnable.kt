package io.legado.app.ui.book.read.config

import io.legado.app.ui.ibrowser.BrowserComposeActivity

/**
 * Work that the activity posts to run a moment after it resumes, chosen by [action]:
 * [IMPORT_CLIPBOARD] reads the clipboard's "iBrowser://param=" link once the window has focus.
 */
class DelayedActionRunnable(private val activity: BrowserComposeActivity, private val action: Int) : Runnable {
    override fun run() {
        if (action == IMPORT_CLIPBOARD && activity.hasWindowFocus()) {
            BrowserComposeActivity.loadParamFromUrl(activity.readClipboardText())
        }
    }

    companion object {
        const val IMPORT_CLIPBOARD = 5
    }
}
