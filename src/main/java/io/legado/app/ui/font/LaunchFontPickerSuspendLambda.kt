/*
 * Opens the dialog's font picker and configures it with a single extra action item, built from
 * defaultPath.
 */
package io.legado.app.ui.font

import dialogs.SelectItem
import kotlinx.coroutines.CoroutineScope
import java.io.File

class LaunchFontPickerSuspendLambda(private val dialog: FontSelectDialog) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // "SD", the path separator and "Fonts" are passed to c_2.m, and its result becomes the
        // item's first argument.
        val defaultPath = android.support.v4.media.c_2.m("SD", File.separator, "Fonts")
        dialog.fontPickerLauncher.launch {
            // The one-element array is passed to b0_2.H, and that result becomes actionItems.
            actionItems = kotlin.collections.b0_2.H(
                arrayOf(SelectItem(defaultPath, -1))
            )
        }
    }
}
