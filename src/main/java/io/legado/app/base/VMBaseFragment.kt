package io.legado.app.base

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

/** A [BaseFragment] with its view model. */
abstract class VMBaseFragment<VM : ViewModel>(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    protected abstract val viewModel: VM
}
