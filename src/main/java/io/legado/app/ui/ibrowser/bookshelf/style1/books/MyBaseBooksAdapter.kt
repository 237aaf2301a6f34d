package io.legado.app.ui.ibrowser.bookshelf.style1.books

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.Book

/**
 * The books of a bookshelf page; a tap opens a book. A rebind whose
 * payload is a Bundle redraws only what its keys name: "lastUpdateTime", "refresh".
 */
abstract class MyBaseBooksAdapter<VB : ViewBinding>(
    protected val context: Context,
    protected val callBack: BookshelfStyle1Marker
) : RecyclerView.Adapter<ItemViewHolder>() {
    private val items = ArrayList<Book>()

    fun getItems(): List<Any> = items

    fun setItems(books: List<Book>) {
        items.clear()
        items.addAll(books)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    protected abstract fun createBinding(parent: ViewGroup): VB

    /** Draws [book] into [binding]; [keys] is null for a whole rebind. */
    protected abstract fun onBind(binding: VB, book: Book, keys: Set<String>?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(createBinding(parent))
        holder.itemView.setOnClickListener {
            items.getOrNull(holder.bindingAdapterPosition)?.let { (callBack as MyBooksFragment).openBook(it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        onBind(holder.binding as VB, items[position], null)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val keys = payloads.filterIsInstance<Bundle>().flatMap { it.keySet() }.toSet()
        @Suppress("UNCHECKED_CAST")
        if (keys.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else onBind(holder.binding as VB, items[position], keys)
    }
}
