/*
 * Helpers around dialogs and the app's default shared preferences, each a single call on a
 * context, a fragment or a shown alert.
 */
package io.legado.app.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

object DialogUtils {
    /** The app's version name. */
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** Shows [dialog] over [parent]. */
    fun showDialogFragment(parent: Fragment, dialog: DialogFragment) =
        dialog.show(parent.childFragmentManager, dialog.javaClass.simpleName)

    /**
     * Reads the default preferences file, giving defValue when the key has no entry.
     */
    fun getPrefBoolean(context: Context, key: String, defValue: Boolean = false): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue)

    /**
     * apply() stores the value in memory at once and writes it to disk in the background, so the
     * call returns before the write ends.
     */
    fun putPrefInt(context: Context, key: String, value: Int) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply()

    /** The app's look for a shown alert: its buttons in the theme's accent colour. */
    fun applyStyle(dialog: AlertDialog) {
        val accent = android.util.TypedValue()
        // When the theme defines no accent colour, the buttons keep their own colours.
        if (!dialog.context.theme.resolveAttribute(android.R.attr.colorAccent, accent, true)) return
        // getButton gives null for a button the dialog lacks, and those are skipped.
        listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
            .forEach { dialog.getButton(it)?.setTextColor(accent.data) }
    }
}
