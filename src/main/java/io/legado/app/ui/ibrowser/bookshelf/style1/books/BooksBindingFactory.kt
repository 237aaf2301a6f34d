/*
 * Binds the books layout to the fragment's existing root view without inflating anything.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import io.legado.app.databinding.FragmentBooksBinding

/** 书籍页面的ViewBinding工厂 */
internal class BooksBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws before the view is created or after it is destroyed.
        return FragmentBooksBinding.bind(fragment.requireView())
    }
}
