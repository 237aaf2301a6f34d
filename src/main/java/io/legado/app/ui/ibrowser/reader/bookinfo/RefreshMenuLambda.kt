/*
 * Wraps the activity's refreshMenu as a function value that takes no arguments.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

class RefreshMenuLambda(private val activity: MyBookInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshMenu()
    }
}
