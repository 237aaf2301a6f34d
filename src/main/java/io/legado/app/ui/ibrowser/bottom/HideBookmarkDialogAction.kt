/*
 * Callable action that closes the bookmark dialog by setting its shared visibility flag to false.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.runtime.MutableState

class HideBookmarkDialogAction(
    private val showBookmarkDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showBookmarkDialog.value = false
    }
}
