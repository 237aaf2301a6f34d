package io.legado.app.ui.ibrowser.bottom

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.ui.ibrowser.settings.SettingsActivity

/**
 * Starts SettingsActivity through the caller's result launcher, so its result reaches that
 * launcher's callback, then hides the sheet.
 */
class OpenSettingsAction(private val context: Context ,private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) :
    () -> Unit {
    override fun invoke() {
        val intent = Intent(context, SettingsActivity::class.java)
        launcher.launch(intent)
        BrowserState.hideSheet()
    }
}
