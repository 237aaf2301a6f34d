package io.legado.app.ui.widget.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/** A list of rules or records, one checkable line each with its [label]; the checked ones are in [checkedSet]. */
class RuleListAdapter<T>(private val label: (T) -> String) : RecyclerView.Adapter<RuleListAdapter.Holder>() {
    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    private var items: List<T> = emptyList()

    /** What a tap on an item does; without it, a tap checks or unchecks the item. */
    var onItemClick: ((T) -> Unit)? = null

    @JvmField
    val checkedSet = LinkedHashSet<T>()

    /** Shows [items] with [checked] of them checked; [itemAnimation] animates the changed rows only. */
    fun setItems(items: List<T>, checked: Set<T>, itemAnimation: Boolean) {
        this.items = items
        checkedSet.retainAll(checked.intersect(items.toSet()))
        if (itemAnimation) notifyItemRangeChanged(0, items.size) else notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.view.text = label(item)
        holder.view.isChecked = item in checkedSet
        holder.view.setOnClickListener {
            onItemClick?.let { return@setOnClickListener it(item) }
            if (!checkedSet.remove(item)) checkedSet.add(item)
            holder.view.isChecked = item in checkedSet
        }
    }
}
