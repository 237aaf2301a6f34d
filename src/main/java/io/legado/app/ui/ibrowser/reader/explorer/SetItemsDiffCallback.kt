/*
 * Lets DiffUtil compare the adapter before and after an items swap over full adapter positions,
 * headers and footers included. It shifts each position by headerCount and passes the item pairs
 * to MyExploreDiffItemCallBack.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import androidx.recyclerview.widget.DiffUtil

class SetItemsDiffCallback(
    private val adapter: MyRecyclerAdapter<*, *>,
    private val newList: ArrayList<Any>,
    private val oldList: List<Any>,
    private val diffCallback: MyExploreDiffItemCallBack
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        // Read live from the adapter, so it equals the old size only before the items are
        // replaced.
        return adapter.getItemCount()
    }

    override fun getNewListSize(): Int {
        return newList.size + adapter.headerCount + adapter.footerFactories.size()
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A position outside the list, such as a header or footer, counts as the same, unchanged
        // row: with one header, position 0 gives index -1 and so true.
        val oldItem = oldList.getOrNull(oldItemPosition - adapter.headerCount) ?: return true
        val newItem = newList.getOrNull(newItemPosition - adapter.headerCount) ?: return true
        return diffCallback.areItemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition - adapter.headerCount) ?: return true
        val newItem = newList.getOrNull(newItemPosition - adapter.headerCount) ?: return true
        return diffCallback.areContentsTheSame(oldItem, newItem)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList.getOrNull(oldItemPosition - adapter.headerCount) ?: return null
        val newItem = newList.getOrNull(newItemPosition - adapter.headerCount) ?: return null
        // MyExploreDiffItemCallBack keeps the ItemCallback default, so this is null.
        return diffCallback.getChangePayload(oldItem, newItem)
    }

}
