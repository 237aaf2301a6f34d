package io.legado.app.ui.ibrowser.reader.explorer

class ViewModelStoreLambda(private val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        // Reading owner.value resolves the lazy owner on first use, not at construction.
        return owner.value.viewModelStore
    }
}
