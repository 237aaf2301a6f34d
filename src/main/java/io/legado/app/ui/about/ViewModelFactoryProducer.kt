/*
 * Chooses the view model factory. It uses the lazily resolved owner's default factory when that
 * owner provides one, and otherwise the fragment's own default factory.
 */
package io.legado.app.ui.about

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
            ?.let {
                return it
            }
        // Fallback used when the owner does not implement HasDefaultViewModelProviderFactory.
        return fragment.defaultViewModelProviderFactory
    }
}
