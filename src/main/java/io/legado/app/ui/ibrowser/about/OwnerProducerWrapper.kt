/*
 * Casts the producer's result to a view-model store owner; a null or any other result makes the
 * cast throw.
 */
package io.legado.app.ui.ibrowser.about

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerWrapper(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
