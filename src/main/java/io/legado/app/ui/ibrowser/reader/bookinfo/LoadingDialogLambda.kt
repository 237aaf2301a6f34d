/*
 * Shows the wait dialog with a fixed loading text when loading is true, and dismisses it when
 * loading is false.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

class LoadingDialogLambda(private val activity: MyBookInfoActivity) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.waitDialog.setText("Loading.....")
            activity.waitDialog.show()
        } else {
            activity.waitDialog.dismiss()
        }
    }
}
