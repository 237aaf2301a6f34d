package io.legado.app.ui.ibrowser.reader.explorer

class CreationExtrasLambda(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val producer = extrasProducer
        // A supplied producer wins. If it is absent or returns null, the owner's default extras
        // are used, or Empty when the owner has no default factory.
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        val viewModelStoreOwner = owner.value
        val factory = viewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
