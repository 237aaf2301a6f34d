/*
 * A dialog fragment that shows a title and a text, with an OK button that only closes it.
 */
package io.legado.app.ui.widget.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A text to read, under its title. */
class TextDialog() : DialogFragment() {
    constructor(title: String, content: String) : this() {
        // The texts go into the arguments so that a fragment the system rebuilds through the empty
        // constructor still finds them.
        arguments = Bundle().apply {
            putString("title", title)
            putString("content", content)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(arguments?.getString("title"))
        .setMessage(arguments?.getString("content"))
        .setPositiveButton(android.R.string.ok, null)
        .create()
}
