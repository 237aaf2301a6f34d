/*
 * Builds a FragmentContainerView for a context and gives it the id held in the shared state.
 * Fragment transactions that target that id then find this view.
 */
package io.legado.app.ui.ibrowser.reader.explorer.explorerContainer

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentContainerView

internal class ContainerViewFactory(
    private val containerId: MutableState<Int>,
) : (Context) -> FragmentContainerView {
    override fun invoke(context: Context): FragmentContainerView {
        return FragmentContainerView(context).apply {
            id = containerId.value
        }
    }
}
