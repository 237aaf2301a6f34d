/*
 * Fills the book-detail screen from one Book. It hands the book to the activity, writes the name,
 * author, origin, latest chapter and intro into the binding's views, refreshes the menu, and shows
 * the kind labels only when the book has any.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.R
import io.legado.app.data.entities.Book
import io.legado.app.help.book.isAudio
import io.legado.app.utils.gone
import io.legado.app.utils.visible

class BookInfoBindLambda(private val activity: MyBookInfoActivity) : (Book) -> Unit {
    override fun invoke(book: Book) {
        val binding = activity.binding
        // The activity receives the book before any view or the menu is updated.
        activity.bindBook(book)
        binding.q.text = book.name
        binding.k.text = activity.getString(R.string.author_show, book.realAuthor)
        binding.r.text = activity.getString(R.string.origin_show, book.originName)
        binding.p.text = activity.getString(R.string.lasted_show, book.latestChapterTitle)
        binding.o.text = book.displayIntro
        // The safe call skips this step when the binding lacks the view; otherwise the view is
        // shown only for books that are not audio.
        binding.h?.visible(!book.isAudio)
        activity.refreshMenu()
        val kinds = book.kindList
        // An empty kind list hides the label view rather than showing it with no labels.
        if (kinds.isEmpty()) {
            binding.f.gone()
        } else {
            binding.f.visible()
            binding.f.setLabels(kinds)
        }
        activity.showGroup(book.group)
    }
}
