/*
 * Supplies view model creation extras from the given producer when there is one. Otherwise it uses
 * the host activity's defaults.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras提供者 */
internal class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
