/*
 * Shows a log file's text in a dialog titled with the file's name, but only while the owning
 * dialog's lifecycle scope is still active, so text arriving later is dropped.
 */
package io.legado.app.ui.ibrowser.about

import androidx.lifecycle.lifecycleScope
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.utils.DialogUtils
import io.legado.app.utils.FileDoc
import kotlinx.coroutines.isActive

class ShowLogFileDialogAction(
    private val dialog: MyCrashLogsDialog,
    private val fileDoc: FileDoc
) : (String) -> Unit {

    override fun invoke(it: String) {
        if (dialog.lifecycleScope.isActive) {
            DialogUtils.showDialogFragment(
                dialog,
                TextDialog(fileDoc.name, it)
            )
        }
    }
}
