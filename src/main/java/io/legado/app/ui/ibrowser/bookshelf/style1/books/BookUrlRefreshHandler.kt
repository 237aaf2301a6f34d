/*
 * Redraws only the bookshelf row whose bookUrl matches, passing a partial-update payload instead
 * of asking for a full rebind.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import androidx.core.os.bundleOf

import io.legado.app.data.entities.Book

/**
 * 书籍URL刷新事件处理器
 * 职责：刷新指定URL的书籍项
 */
internal class BookUrlRefreshHandler(
    private val fragment: MyBooksFragment
) : (String) -> Unit {
    override fun invoke(bookUrl: String) {
        val adapter = fragment.booksAdapter
        adapter.getItems().forEachIndexed { index, any ->
            if ((any as Book).bookUrl == bookUrl) {
                // Returns at the first match, so a duplicate URL further down is not refreshed.
                // With no match nothing changes. Every item must be a Book or the cast throws.
                adapter.notifyItemChanged(index, bundleOf("refresh" to null, "lastUpdateTime" to null))
                return
            }
        }
    }
}
