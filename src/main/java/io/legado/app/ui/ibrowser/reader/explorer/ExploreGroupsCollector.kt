/*
 * Collects the explore groups from the book source table for as long as the fragment's view
 * lifecycle stays at least RESUMED.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import io.legado.app.data.appDb
import io.legado.app.utils.FlowLifecycleUtils
import kotlinx.coroutines.flow.conflate

class ExploreGroupsCollector(private val fragment: MyExploreFragment) {
    suspend operator fun invoke() {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Passing the "book_sources" table lets the flow follow changes to that table, tied to the
        // view lifecycle.
        val stateFlow = FlowLifecycleUtils.withLifecycleAndTableChange(appDb.bookSourceDao.flowExploreGroups(), lifecycle, androidx.lifecycle.Lifecycle.State.RESUMED, "book_sources")
        // conflate keeps only the newest emission when the collector falls behind.
        val groupsFlow = kotlinx.coroutines.flow.l.k(stateFlow.conflate())
        groupsFlow.collect(com.google.firebase.sessions.w_2(fragment, 14))
    }
}
