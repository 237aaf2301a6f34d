/*
 * Adapters of the style-2 shelf. The base holds the book list and its count, and the list and grid
 * subclasses inflate their own item layouts and fill them from books by position. Each bind sets a
 * new long-click listener carrying the adapter, the position and 0. Setting books notifies
 * nothing, so the page calls notifyDataSetChanged itself.
 */
package io.legado.app.ui.ibrowser.bookshelf.style2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ItemBookshelfGridBinding
import io.legado.app.databinding.ItemBookshelfListBinding

/** The books of the style-2 shelf; [callBack] is the page, which a long press reaches. */
abstract class MyBaseBooksAdapter2(@JvmField val callBack: BookshelfStyle2Marker) : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * Read by position in onBindViewHolder; replacing it without a notify call leaves the shown
     * rows stale.
     */
    var books: List<Book> = emptyList()

    override fun getItemCount() = books.size
}

class MyBooksAdapterList(callBack: BookshelfStyle2Marker) : MyBaseBooksAdapter2(callBack) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ItemBookshelfListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.binding as ItemBookshelfListBinding
        binding.tvName.text = books[position].name
        binding.tvAuthor.text = books[position].author
        binding.tvLast.text = books[position].latestChapterTitle
        // A fresh listener per bind holds the position of this bind, and a notifyDataSetChanged
        // rebinds every shown row with its new position.
        holder.itemView.setOnLongClickListener(ListBookLongClickListener(this, position, 0))
    }
}

class MyBooksAdapterGrid(callBack: BookshelfStyle2Marker) : MyBaseBooksAdapter2(callBack) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ItemBookshelfGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        (holder.binding as ItemBookshelfGridBinding).tvName.text = books[position].name
        // The grid row draws only the name, but gets the same kind of long-press wiring as the
        // list row.
        holder.itemView.setOnLongClickListener(GridBookLongClickListener(this, position, 0))
    }
}
