/*
 * Lists the dictionary rules by name and refreshes them from the database flow, handing each
 * emitted list to a DictRuleCollector bound to this activity.
 */
package io.legado.app.ui.dict.rule

import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.DictRule
import io.legado.app.ui.widget.recycler.RuleListActivity
import kotlinx.coroutines.launch

/** The dictionary rules. */
class DictRuleActivity : RuleListActivity<DictRule>({ it.name }), DictRuleTag {
    override fun loadRules() {
        lifecycleScope.launch { appDb.dictRuleDao.flowAll().collect(DictRuleCollector(this@DictRuleActivity)) }
    }
}
