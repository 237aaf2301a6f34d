/*
 * Formats a group name with the group_s string and shows it. A null or empty name shows a no-group
 * label instead.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.R
import io.legado.app.help.book.isLocal

class GroupTextLambda(private val activity: MyBookInfoActivity) : (String?) -> Unit {
    override fun invoke(groupName: String?) {
        // With no name, the current book picks the label: a local book gets local_no_group, and
        // any other book, or no book at all, gets no_group.
        if (groupName.isNullOrEmpty()) {
            val book = activity.viewModel.getCurrentBook(false)
            activity.binding.n.text = activity.getString(
                R.string.group_s,
                if (book?.isLocal == true) activity.getString(R.string.local_no_group)
                else activity.getString(R.string.no_group)
            )
        } else activity.binding.n.text = activity.getString(R.string.group_s, groupName)
    }
}
