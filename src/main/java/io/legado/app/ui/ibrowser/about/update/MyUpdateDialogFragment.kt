/*
 * Hosts the update dialog in a DialogFragment. The UpdateInfo is stored in the arguments bundle,
 * so it is still there when the system recreates the fragment through the empty constructor.
 */
package io.legado.app.ui.ibrowser.about.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** The update dialog hosted in a fragment, for screens without Compose. */
class MyUpdateDialogFragment() : DialogFragment() {

    /**
     * Fills only the arguments bundle, because the no-argument constructor is what recreation
     * uses.
     */
    constructor(updateInfo: UpdateInfo) : this() {
        arguments = bundleOf("updateInfo" to updateInfo)
    }

    /**
     * Throws if the fragment has no arguments or no "updateInfo" entry.
     */
    @Suppress("DEPRECATION")
    val updateInfo: UpdateInfo get() = requireArguments().getParcelable("updateInfo")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { UpdateDialogContent(this@MyUpdateDialogFragment)() } }
}
