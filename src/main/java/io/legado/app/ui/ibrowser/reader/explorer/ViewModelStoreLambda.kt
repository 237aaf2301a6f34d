/*
 * Gives back the lazy owner's ViewModelStore, creating the owner on first use.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
