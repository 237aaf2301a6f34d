/*
 * Creates a LinearLayoutManager from the fragment's current context when it is called.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import androidx.recyclerview.widget.LinearLayoutManager

class LayoutManagerFactory(private val fragment: MyExploreFragment) : () -> LinearLayoutManager {
    override fun invoke(): LinearLayoutManager {
        // context is nullable here, unlike requireContext, so this call does not check whether the
        // fragment is attached.
        return LinearLayoutManager(fragment.context)
    }
}
