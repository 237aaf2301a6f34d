/*
 * Supplies the CreationExtras for creating a view model, in a fixed order of preference.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The caller's producer wins, then the owner's default extras, then CreationExtras.Empty when
     * the owner offers no default factory.
     */
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reading owner.value here creates the lazy owner on the first call.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
