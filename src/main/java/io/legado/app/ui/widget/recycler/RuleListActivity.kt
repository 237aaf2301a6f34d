package io.legado.app.ui.widget.recycler

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A screen that is one list of rules or records, filled by [loadRules] while it is open. */
abstract class RuleListActivity<T>(label: (T) -> String) : AppCompatActivity() {
    val adapter = RuleListAdapter(label)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).apply {
            id = android.R.id.list
            layoutManager = LinearLayoutManager(context)
            adapter = this@RuleListActivity.adapter
        })
        loadRules()
    }

    protected abstract fun loadRules()
}
