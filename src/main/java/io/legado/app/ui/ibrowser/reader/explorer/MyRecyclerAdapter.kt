/*
 * Base adapter that surrounds a list of items with header and footer rows, each built by a factory
 * stored under its view type. getItemViewType maps positions to view types, and onCreateViewHolder
 * turns a type back into a header, footer or item holder. The payload form of onBindViewHolder
 * hands item rows to the subclass, with their index shifted by headerCount. setItems replaces the
 * items through a DiffUtil pass, so only changed rows are redrawn.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.help.coroutine.Coroutine

abstract class MyRecyclerAdapter<ITEM, VB : ViewBinding>(
    protected val context: Context
) : RecyclerView.Adapter<ItemViewHolder>() {

    var job: Coroutine<*>? = null
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Keyed by view type, because onCreateViewHolder looks the factories up by that type.
     */
    val headerFactories by lazy { SparseArray<(ViewGroup) -> ViewBinding>() }
    val headerCount: Int get() = headerFactories.size()
    val footerFactories by lazy { SparseArray<(ViewGroup) -> ViewBinding>() }
    val items = arrayListOf<ITEM>()
    protected abstract fun createBinding(parent: ViewGroup): VB

    /**
     * Shows [items] in place of the current ones. The diff with [itemCallback] is worked out
     * first; the items are swapped before it is dispatched, so its events apply to the new items.
     */
    @Synchronized
    fun setItems(items: List<ITEM>?, itemCallback: MyExploreDiffItemCallBack) {
        val diffResult = DiffUtil.calculateDiff(
            SetItemsDiffCallback(this, ArrayList<Any>(items.orEmpty().filterNotNull()), ArrayList<Any>(this.items.filterNotNull()), itemCallback)
        )
        // The items are cleared only after the diff, since SetItemsDiffCallback takes the old size
        // from getItemCount.
        this.items.clear()
        // A null list leaves the adapter empty.
        items?.let { this.items.addAll(it) }
        diffResult.dispatchUpdatesTo(this)
    }

    protected abstract fun onBindItem(
        holder: ItemViewHolder,
        binding: VB,
        item: ITEM,
        payloads: MutableList<Any>
    )

    protected abstract fun setupListeners(holder: ItemViewHolder, binding: VB)

    override fun getItemCount(): Int {
        // For example, 2 headers, 5 items and 1 footer give 8 rows.
        return headerCount + items.size + footerFactories.size()
    }

    override fun getItemViewType(position: Int): Int {
        if (position < headerCount) {
            // Headers get types from Int.MIN_VALUE upward, so header 1 is Int.MIN_VALUE + 1.
            return position + Int.MIN_VALUE
        } else if (position >= headerCount + items.size) {
            // Footer i gets the type Int.MAX_VALUE - 999 + i; with 2 headers and 5 items, position
            // 7 gives Int.MAX_VALUE - 999.
            return position + Int.MAX_VALUE - 999 - items.size - headerCount
        }

        return 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Every row takes a single span in a grid.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    getItemViewType(position)
                    return 1
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ItemViewHolder {

        return when {
            // Header types lie below Int.MIN_VALUE + headerCount, while the item type 0 lies above
            // it.
            viewType < headerCount + Int.MIN_VALUE -> {
                val factory = headerFactories[viewType]
                ItemViewHolder(factory.invoke(parent))
            }
            viewType >= Int.MAX_VALUE - 999 -> {
                val factory = footerFactories[viewType]
                val binding = factory.invoke(parent)
                ItemViewHolder(binding)
            }
            else -> ItemViewHolder(createBinding(parent)).apply {
                @Suppress("UNCHECKED_CAST")
                setupListeners(this, binding as VB)
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // This method is handled by onBindViewHolder with payloads
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // Header and footer rows have no item, so nothing is bound for them.
        if (holder.layoutPosition < headerCount) return
        if (holder.layoutPosition >= headerCount + items.size) return
        // getOrNull skips the bind if the position no longer names an item.
        items.getOrNull(holder.layoutPosition - headerCount)?.let { item ->
            @Suppress("UNCHECKED_CAST")
            onBindItem(holder, holder.binding as VB, item, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        when {
            holder.layoutPosition < headerCount -> {

            }

            holder.layoutPosition >= headerCount + items.size -> {

            }

            else -> {

            }
        }
    }

    companion object {
        private val sharedFactory by lazy { {} }
    }

}
