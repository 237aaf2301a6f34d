package io.legado.app.ui.book.toc.rule

import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.ui.widget.recycler.RuleListActivity
import kotlinx.coroutines.launch

/** The rules that find the chapters of a TXT book. */
class TxtTocRuleActivity : RuleListActivity<TxtTocRule>({ it.name }), TxtTocRuleTag {
    override fun loadRules() {
        lifecycleScope.launch { appDb.txtTocRuleDao.flowAll().collect(TxtTocRuleCollector(this@TxtTocRuleActivity)) }
    }

    /** The title counts the rules shown. */
    fun onRulesChanged() {
        title = "${getString(R.string.txt_toc_rule_manage)} (${adapter.itemCount})"
    }
}
