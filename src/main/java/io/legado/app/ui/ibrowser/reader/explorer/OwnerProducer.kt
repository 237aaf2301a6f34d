package io.legado.app.ui.ibrowser.reader.explorer

class OwnerProducer(private val ownerProducer: () -> Any) : () -> androidx.lifecycle.ViewModelStoreOwner {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        // Throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return ownerProducer.invoke() as androidx.lifecycle.ViewModelStoreOwner
    }
}
