package io.legado.app.ui.ibrowser.reader.explorer

class ViewModelFactoryLambda(
    private val fragment: androidx.fragment.app.Fragment,
    private val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        val viewModelStoreOwner = owner.value
        val factory = viewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory
        // The owner's default factory is preferred. The fragment's own factory is the fallback
        // when the owner provides none.
        val defaultFactory = factory?.defaultViewModelProviderFactory
        return defaultFactory ?: fragment.defaultViewModelProviderFactory
    }
}
