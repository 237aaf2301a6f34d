/*
 * Lists read records, labelled with the book name and readTime in whole minutes, so 150000 ms
 * becomes 2 min by integer division. A tap looks up the record's book off the main thread and
 * opens it in the reader by its bookUrl.
 */
package io.legado.app.ui.about

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.ReadRecordShow
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.ibrowser.about.ReadRecordBookLookup
import io.legado.app.ui.widget.recycler.RuleListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** How long each book has been read, longest first; a tap opens the book of the record in the reader. */
class ReadRecordActivity : RuleListActivity<ReadRecordShow>({ "${it.bookName}  ${it.readTime / 60000} min" }) {
    override fun loadRules() {
        // Installed before the collection starts, so the first items are already tappable.
        adapter.onItemClick = { item ->
            lifecycleScope.launch {
                // The lookup is run as a suspend block on IO; a null book ends the tap without
                // opening anything.
                @Suppress("UNCHECKED_CAST")
                val lookup = ReadRecordBookLookup(item, null) as suspend CoroutineScope.() -> Any?
                val book = withContext(Dispatchers.IO, lookup) as Book? ?: return@launch
                startActivity(Intent(this@ReadRecordActivity, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl))
            }
        }
        // Each change in the stored records replaces the list, passing along the current checked
        // set.
        lifecycleScope.launch { appDb.readRecordDao.flowAllShow().collect { adapter.setItems(it, adapter.checkedSet, false) } }
    }
}
