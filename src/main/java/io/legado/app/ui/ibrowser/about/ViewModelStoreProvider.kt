package io.legado.app.ui.ibrowser.about

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // The lazy owner is resolved only when the store is requested.
        return ownerDelegate.value.viewModelStore
    }
}
