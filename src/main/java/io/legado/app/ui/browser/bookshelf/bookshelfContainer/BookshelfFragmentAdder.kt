/*
 * Builds the callback that adds a MyBookshelfFragment1, with "position" set to 1, to the given
 * container in the caller's transaction, without committing it.
 */
package io.legado.app.ui.browser.bookshelf.bookshelfContainer

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import io.legado.app.ui.ibrowser.bookshelf.style1.MyBookshelfFragment1

val BookshelfFragmentAdder: (FragmentTransaction, Int) -> Unit = { transaction, containerId ->
    val fragment = MyBookshelfFragment1().apply {
        arguments = Bundle().apply {
            putInt("position", 1)
        }
    }
    transaction.add(containerId, fragment)
}
