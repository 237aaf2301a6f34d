/*
 * Two item bindings for the style-1 shelf: the list form draws name, author, latest chapter title
 * and a relative update time, and the grid form draws only the name. Both take item storage,
 * clicks and payload-key filtering from MyBaseBooksAdapter, which passes null keys for a full
 * bind.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ItemBookshelfGridBinding
import io.legado.app.databinding.ItemBookshelfListBinding

/** The bookshelf as a list: name, author, latest chapter and how long ago it came. */
class MyBooksAdapterList(context: Context, callBack: BookshelfStyle1Marker, val lifecycle: Lifecycle) :
    MyBaseBooksAdapter<ItemBookshelfListBinding>(context, callBack) {

    override fun createBinding(parent: ViewGroup) =
        ItemBookshelfListBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onBind(binding: ItemBookshelfListBinding, book: Book, keys: Set<String>?) {
        // Text fields are redrawn on a full bind or a "refresh" payload; a payload holding only
        // "lastUpdateTime" skips them.
        if (keys == null || "refresh" in keys) {
            binding.tvName.text = book.name
            binding.tvAuthor.text = book.author
            binding.tvLast.text = book.latestChapterTitle
        }
        // Sits outside the condition, so every bind recomputes the time against now, e.g. "5
        // minutes ago" becoming "6 minutes ago".
        binding.tvLastUpdateTime.text = DateUtils.getRelativeTimeSpanString(book.latestChapterTime)
    }
}

/** The bookshelf as a grid of names. */
class MyBooksAdapterGrid(context: Context, callBack: BookshelfStyle1Marker) :
    MyBaseBooksAdapter<ItemBookshelfGridBinding>(context, callBack) {

    override fun createBinding(parent: ViewGroup) =
        ItemBookshelfGridBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onBind(binding: ItemBookshelfGridBinding, book: Book, keys: Set<String>?) {
        // keys is ignored here: any payload rebind redraws the name.
        binding.tvName.text = book.name
    }
}
