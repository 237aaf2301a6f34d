package io.legado.app.ui.ibrowser.reader.bookinfo

class LoadingDialogLambda(private val activity: MyBookInfoActivity) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // true shows the dialog with fixed text; false dismisses it.
        if (loading) {
            activity.loadingDialog.setText("Loading.....")
            activity.loadingDialog.show()
        } else {
            activity.loadingDialog.dismiss()
        }
    }
}
