/*
 * Lists the replace rules as checkable lines, refilled from the database each time the rules flow
 * emits.
 */
package io.legado.app.ui.replace

import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.ui.widget.recycler.RuleListActivity
import kotlinx.coroutines.launch

/** The text replace rules. */
class ReplaceRuleActivity : RuleListActivity<ReplaceRule>({ it.name }) {
    override fun loadRules() {
        // Passing the adapter's own checked set keeps the checks only on rules that are still
        // listed.
        lifecycleScope.launch { appDb.replaceRuleDao.flowAll().collect { adapter.setItems(it, adapter.checkedSet, false) } }
    }
}
