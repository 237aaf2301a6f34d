/*
 * Builds a DialogFontSelectBinding from a fragment's already-inflated view by finding the recycler
 * view and the toolbar by ID. It fails with an exception naming whichever view is missing.
 */
package io.legado.app.ui.font

import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.legado.app.R
import io.legado.app.databinding.DialogFontSelectBinding

class FontSelectBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws if the fragment has no view yet, so this must be called after the
        // view is created.
        val rootView = fragment.requireView()
        var id = R.id.recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
        if (recyclerView != null) {
            // id is reassigned before each lookup, so on failure it still holds the ID of the view
            // that was not found.
            id = R.id.tool_bar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, id)
            if (toolbar != null) {
                // The cast requires the root view to be a LinearLayout; any other root type throws
                // ClassCastException.
                return DialogFontSelectBinding(rootView as LinearLayout, recyclerView, toolbar)
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
