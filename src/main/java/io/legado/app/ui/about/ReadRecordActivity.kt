package io.legado.app.ui.about

import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReadRecordShow
import io.legado.app.ui.widget.recycler.RuleListActivity
import kotlinx.coroutines.launch

/** How long each book has been read, longest first. */
class ReadRecordActivity : RuleListActivity<ReadRecordShow>({ "${it.bookName}  ${it.readTime / 60000} min" }) {
    override fun loadRules() {
        lifecycleScope.launch { appDb.readRecordDao.flowAllShow().collect { adapter.setItems(it, adapter.checkedSet, false) } }
    }
}
