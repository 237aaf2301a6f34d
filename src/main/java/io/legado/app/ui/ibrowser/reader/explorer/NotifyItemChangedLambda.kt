/*
 * Asks the adapter to rebind the one row at the position it was built with.
 */
package io.legado.app.ui.ibrowser.reader.explorer

class NotifyItemChangedLambda(private val adapter: MyExploreAdapter, private val position: Int) {
    suspend operator fun invoke() {
        adapter.notifyItemChanged(position)
    }
}
