/*
 * Supplies a new WaitDialog bound to the activity each time it is invoked.
 */
package io.legado.app.ui.ibrowser.reader.bookinfo

import io.legado.app.ui.widget.dialog.WaitDialog

class ProgressDialogFactory(val activity: MyBookInfoActivity) : () -> WaitDialog {
    override fun invoke(): WaitDialog {
        return WaitDialog(activity)
    }
}
