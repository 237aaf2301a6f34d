/*
 * Composable wrapper that shows MyUpdateDialog for the fragment's updateInfo; dismissing the
 * dialog closes the hosting fragment.
 */
package io.legado.app.ui.ibrowser.about.update

import androidx.compose.runtime.Composable

class UpdateDialogContent(val dialogFragment: MyUpdateDialogFragment) {
    @Composable
    operator fun invoke() {
        MyUpdateDialog(dialogFragment.updateInfo) {
            dialogFragment.dismiss()
        }
    }
}
