/*
 * Casts the wrapped producer's result to ViewModelStoreOwner; any other result, including null,
 * throws.
 */
package io.legado.app.ui.about

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
