/*
 * Fills an alert dialog with the system typeface names from resources. Picking one stores its
 * index, notifies the dialog's callback and closes the font dialog.
 */
package io.legado.app.ui.font

import android.content.Context
import dialogs.AlertDialogBuilder
import io.legado.app.R
import io.legado.app.utils.DialogUtils
import app.util.EpubUtils

class SystemTypefaceAlertLambda(private val context: Context, private val dialog: FontSelectDialog) : (AlertDialogBuilder) -> Unit {
    override fun invoke(alert: AlertDialogBuilder) {
        val list = context.resources.getStringArray(R.array.system_typefaces)
        // Saves the chosen system typeface and clears the custom font path
        alert.items(list) { _, which ->
            DialogUtils.putPrefInt(EpubUtils.requireAppContext(), "system_typefaces", which)
            // which is the position in list, so the stored number follows the order of the string
            // array.
            val fontSelector = dialog.callback
            if (fontSelector != null) {
                fontSelector.setFontPath("")
            }
            // The dialog is dismissed on every pick, whether or not a callback is set.
            dialog.dismissAllowingStateLoss()
        }
    }
}
