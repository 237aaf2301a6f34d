/*
 * Builds the bookshelf adapter that fits the fragment's current layout setting.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import androidx.viewbinding.ViewBinding

/**
 * 书籍列表适配器工厂
 * 职责：创建适配器实例
 */
internal class BooksAdapterFactory(
    private val fragment: MyBooksFragment
) : () -> MyBaseBooksAdapter<out ViewBinding> {
    override fun invoke(): MyBaseBooksAdapter<out ViewBinding> {
        // Value 0 yields the list adapter, which also gets the view lifecycle. Any other value
        // yields the grid adapter.
        return when (fragment.bookshelfLayout.value) {
            0 -> MyBooksAdapterList(fragment.requireContext(), fragment, fragment.viewLifecycleOwner.lifecycle)
            else -> MyBooksAdapterGrid(fragment.requireContext(), fragment)
        }
    }
}
