/*
 * Shows book sources as rows that expand one at a time to reveal their explore kinds. A click on a
 * row's title moves selectedPosition and redraws the old and new rows. Binding then either expands
 * a row, showing a spinner and loading the kinds in the fragment's view lifecycle scope for
 * ExploreKindsRenderer, or collapses it. Collapsed rows give their chip views to recycledViews,
 * and obtainTextView hands those out again before inflating new ones. The callback is cast to
 * MyExploreFragment wherever it is used, so any other ExplorerCallback fails with a
 * ClassCastException.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexboxLayout
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.databinding.IbrowserItemFindBookBinding
import io.legado.app.databinding.ItemFilletTextBinding
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.help.source.exploreKinds
import io.legado.app.utils.FlexboxViewUtils
import theme.ThemeUtils

class MyExploreAdapter(context: Context, val callBack: ExplorerCallback) :
    MyRecyclerAdapter<BookSourcePart,IbrowserItemFindBookBinding>(context) {

    /**
     * The adapter position of the one expanded row, or -1 when no row is open; starting at 0
     * expands the first row on its first bind.
     */
    var selectedPosition = 0
    /**
     * Chip views taken from collapsed rows; they are read and written only under the adapter's
     * lock.
     */
    internal val recycledViews = ArrayList<View>()
    /**
     * The row to scroll to once it expands, or -1 for none; a click sets it to the clicked row.
     */
    var pendingScrollPosition = -1

    override fun createBinding(parent: ViewGroup): IbrowserItemFindBookBinding {
        return IbrowserItemFindBookBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(
        holder: ItemViewHolder,
        binding: IbrowserItemFindBookBinding,
        item: BookSourcePart,
        payloads: MutableList<Any>
    ) {
        val flexbox = binding.flexbox
        // A redraw from a click carries the payload false, so the name is set only on a full bind.
        if (payloads.isEmpty()) {
            binding.tvName.text = item.bookSourceName
        }
        // layoutPosition counts header rows too, like selectedPosition, which the click listener
        // takes from the same holder property.
        val position = holder.layoutPosition
        if (selectedPosition == position) {
            binding.ivStatus.setImageResource(R.drawable.ic_arrow_down)
            binding.rotateLoading.setLoadingColor(ThemeUtils.accentColor(context))
            binding.rotateLoading.show()
            if (pendingScrollPosition >= 0) {
                (callBack as MyExploreFragment).scrollToPosition(pendingScrollPosition)
            }
            // Kinds load in the fragment's view lifecycle scope, so the load is cancelled when the
            // view is destroyed. The row's tag names the source whose kinds it is to show: a load
            // that finishes after the row was bound again to another source, or closed, adds nothing.
            flexbox.tag = item.bookSourceUrl
            Coroutine.async((callBack as MyExploreFragment).viewLifecycleOwner.lifecycleScope) {
                item.exploreKinds()
            }
                .onSuccess { kinds -> if (flexbox.tag == item.bookSourceUrl) ExploreKindsRenderer(this@MyExploreAdapter, binding, item)(kinds) }
                .onFinally {
                    // onFinally runs whether the load succeeded or failed, so the pending scroll
                    // is handled in both cases.
                    PendingScrollLambda(binding, this@MyExploreAdapter)()
                }
        } else {
            runCatching {
                flexbox.tag = null
                binding.ivStatus.setImageResource(R.drawable.ic_arrow_right)
                binding.rotateLoading.hide()
                // keep the removed text views for reuse
                synchronized(this) {
                    recycledViews.addAll(flexbox.children)
                    flexbox.removeAllViews()
                }
                FlexboxViewUtils.gone(flexbox)
            }
        }
    }

    /**
     * Listeners are set once per holder, so the position is read when the click happens. For
     * example, with row 2 open, a click on row 5 redraws 2 as collapsed and 5 as expanded; a
     * second click on 5 sets -1 and only redraws 5 as collapsed.
     */
    override fun setupListeners(holder: ItemViewHolder, binding: IbrowserItemFindBookBinding) {
        binding.llTitle.setOnClickListener {
            val position = holder.layoutPosition
            val oldPosition = selectedPosition
            selectedPosition = if (selectedPosition == position) -1 else position
            if (oldPosition >= 0) {
                notifyItemChanged(oldPosition, false)
            }
            if (selectedPosition >= 0) {
                pendingScrollPosition = position
                notifyItemChanged(position, false)
            }
        }

        binding.llTitle.setOnLongClickListener {
            (callBack as MyExploreFragment).scrollToPosition(holder.layoutPosition)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    /**
     * Takes the oldest pooled view first and inflates a new chip only when the pool is empty; the
     * result is cast to TextView.
     */
    @Synchronized
    fun obtainTextView(flexbox: FlexboxLayout): TextView {
        return if (recycledViews.isEmpty()) {
            ItemFilletTextBinding.inflate(inflater, flexbox, false).root
        } else {
            recycledViews.removeFirst()
        } as TextView
    }
}
