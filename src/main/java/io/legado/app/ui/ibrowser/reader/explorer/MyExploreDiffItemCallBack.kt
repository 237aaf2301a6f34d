/*
 * Compares two source rows for DiffUtil: they are the same row when the objects are equal, and
 * their content is unchanged when their names match.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import androidx.recyclerview.widget.DiffUtil
import io.legado.app.data.entities.BookSourcePart

class MyExploreDiffItemCallBack : DiffUtil.ItemCallback<Any>() {

    /**
     * Only the name is compared here; an argument that is not a BookSourcePart throws
     * ClassCastException.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        oldItem as BookSourcePart
        @Suppress("UNCHECKED_CAST")
        newItem as BookSourcePart
        return oldItem.bookSourceName == newItem.bookSourceName
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        oldItem as BookSourcePart
        @Suppress("UNCHECKED_CAST")
        newItem as BookSourcePart
        return oldItem == newItem
    }

}
