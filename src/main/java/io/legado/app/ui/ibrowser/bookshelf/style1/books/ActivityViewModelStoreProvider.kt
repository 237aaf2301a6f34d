/*
 * Supplies the host activity's ViewModelStore to a fragment, so view models obtained through it
 * are shared at activity scope.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Activity的ViewModelStore提供者 */
internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
