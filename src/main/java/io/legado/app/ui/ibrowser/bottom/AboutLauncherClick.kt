package io.legado.app.ui.ibrowser.bottom

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import io.legado.app.ui.about.AboutActivity
import io.legado.app.ui.ibrowser.global.BrowserState

class AboutLauncherClick(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : () -> Unit {
    /**
     * The sheet is hidden straight after launching, not when the About screen returns a result.
     */
    override fun invoke() {
        val intent = Intent(context, AboutActivity::class.java)
        launcher.launch(intent)
        BrowserState.hideSheet()
    }

}
