package io.legado.app.ui.ibrowser.bottom

import androidx.compose.runtime.MutableState
import io.legado.app.ui.ibrowser.global.BrowserState

/**
 * Sets the dialog flag, then calls BrowserState.hideSheet, as the day/night toggle does.
 */
fun showBookmarkDialogAction(
    showBookmarkDialog : MutableState<Boolean>
): () -> Unit = {
    showBookmarkDialog.value = true
    BrowserState.hideSheet()
}
