/*
 * Callback that takes text and, only while the dialog's lifecycle scope is still active, shows it
 * in a TextDialog titled with the file's name.
 */
package io.legado.app.ui.about

import androidx.lifecycle.lifecycleScope
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.utils.DialogUtils
import io.legado.app.utils.FileDoc
import kotlinx.coroutines.isActive

class CrashLogShowLambda(
    private val dialog: CrashLogsDialog,
    private val fileDoc: FileDoc,
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (dialog.lifecycleScope.isActive) {
            DialogUtils.showDialogFragment(dialog, TextDialog(fileDoc.name, it))
        }
    }
}
