/*
 * Builds the explore screen's view binding from a fragment's existing view rather than inflating a
 * new one.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import androidx.viewbinding.ViewBindings
import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.legado.app.R
import io.legado.app.databinding.IbrowserFragmentExploreBinding

class ExploreBindingInflater : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // Throws IllegalStateException if the fragment has no view yet, and the root must be a
        // ConstraintLayout or the cast below fails.
        val view = fragment.requireView()
        val id = R.id.rv_find
        // A missing rv_find child is reported with its resource name instead of failing later on a
        // null list.
        val recyclerView = ViewBindings.findChildViewById<RecyclerViewAtPager2>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return IbrowserFragmentExploreBinding(view as ConstraintLayout, recyclerView)
    }
}
