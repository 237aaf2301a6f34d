/*
 * Supplies the host activity's default view model factory, which pairs with the activity-scoped
 * store provider.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Factory提供者 */
internal class ViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
