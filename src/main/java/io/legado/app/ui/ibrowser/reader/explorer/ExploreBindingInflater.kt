package io.legado.app.ui.ibrowser.reader.explorer

import androidx.viewbinding.ViewBindings
import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2

class ExploreBindingInflater : (androidx.fragment.app.Fragment) -> androidx.viewbinding.ViewBinding {
    override fun invoke(fragment: androidx.fragment.app.Fragment): androidx.viewbinding.ViewBinding {
        val view = fragment.requireView()
        val id = io.legado.app.R.id.rv_find
        // A missing rv_find fails at once, and the error message names the resource.
        val recyclerView = ViewBindings.findChildViewById<RecyclerViewAtPager2>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The cast assumes the root view is a ConstraintLayout. Any other root throws
        // ClassCastException.
        return io.legado.app.databinding.IbrowserFragmentExploreBinding(view as androidx.constraintlayout.widget.ConstraintLayout, recyclerView)
    }
}
