/*
 * View helpers that set a view's visibility and give a list's overscroll glow a colour.
 */
package io.legado.app.utils

import android.view.View
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

object FlexboxViewUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    /** The glow at the ends of the list, in [color]. */
    fun setEdgeEffectColor(recyclerView: RecyclerView, color: Int) {
        // The factory is asked for each edge's effect as it is needed, so every effect it makes
        // gets the colour.
        recyclerView.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int) =
                EdgeEffect(view.context).apply { this.color = color }
        }
    }
}
