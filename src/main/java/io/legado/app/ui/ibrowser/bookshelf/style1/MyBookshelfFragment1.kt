/*
 * Style-1 bookshelf page that, on first creation, puts a MyBooksFragment for group -1 into its
 * books container, passing along its own position.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.legado.app.R
import io.legado.app.ui.ibrowser.bookshelf.style1.books.MyBooksFragment
import io.legado.app.ui.main.MainFragmentInterface

/** The bookshelf page of style 1: every book on the shelf, in one page of books. */
class MyBookshelfFragment1 : Fragment(R.layout.fragment_bookshelf1), MainFragmentInterface {

    /**
     * Null when no arguments were set, and 0 when arguments lack the key.
     */
    override fun getPosition(): Int? = arguments?.getInt("position")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a recreation the child manager restores the earlier child itself, so the replace
        // runs only the first time.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.books_container, MyBooksFragment(getPosition() ?: 1, -1L))
                .commit()
        }
    }
}
