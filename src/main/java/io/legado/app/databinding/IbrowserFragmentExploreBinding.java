/*
 * Wraps an inflated explore layout and exposes its root and the rv_find list as final fields. bind
 * does the single lookup, throws a NullPointerException naming rv_find when that view is absent,
 * and casts the given view to ConstraintLayout.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2;

public final class IbrowserFragmentExploreBinding implements ViewBinding {
    /**
     * The fields carry no nullness annotations, but bind builds an instance only after rv_find is
     * found.
     */
    public final ConstraintLayout root;
    public final RecyclerViewAtPager2 recyclerView;

    public IbrowserFragmentExploreBinding(ConstraintLayout root,
                                          RecyclerViewAtPager2 recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Binds the inflated explore layout: its ConstraintLayout root and the rv_find list. */
    public static IbrowserFragmentExploreBinding bind(View view) {
        RecyclerViewAtPager2 recyclerView = ViewBindings.findChildViewById(view, R.id.rv_find);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(R.id.rv_find));
        }
        return new IbrowserFragmentExploreBinding((ConstraintLayout) view, recyclerView);
    }
}
