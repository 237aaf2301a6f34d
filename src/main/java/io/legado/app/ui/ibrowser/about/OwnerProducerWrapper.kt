package io.legado.app.ui.ibrowser.about

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducerWrapper(private val ownerProducer: Function0<*>) :
    Lambda<ViewModelStoreOwner>(0),
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // Unchecked cast: a producer returning a non-owner throws ClassCastException here.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
