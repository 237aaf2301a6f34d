/*
 * Lists the book sources by name and keeps the list current by collecting the database flow of all
 * sources for as long as the activity's lifecycle scope lives.
 */
package io.legado.app.ui.book.source.manage

import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.widget.recycler.RuleListActivity
import kotlinx.coroutines.launch

/** The book sources, in their custom order. */
class BookSourceActivity : RuleListActivity<BookSource>({ it.bookSourceName }) {
    override fun loadRules() {
        // Each emitted list goes to the adapter together with the adapter's own current checked
        // set.
        lifecycleScope.launch { appDb.bookSourceDao.flowAll().collect { adapter.setItems(it, adapter.checkedSet, false) } }
    }
}
