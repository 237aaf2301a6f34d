/*
 * Runs the periodic update-time refresh only while the fragment is resumed.
 */
package io.legado.app.ui.ibrowser.bookshelf.style1.books

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** 在Resumed生命周期启动器 */
internal class ResumedLifecycleLauncher(
    private val fragment: MyBooksFragment
) {
    suspend fun launch() {
        // repeatOnLifecycle cancels the loop when the fragment leaves RESUMED and restarts it on
        // return. It suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            with(PeriodicTimeRefresher(fragment)) {
                refresh()
            }
        }
    }
}
