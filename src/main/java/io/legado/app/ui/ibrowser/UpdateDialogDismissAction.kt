/*
 * Hides the update dialog by clearing its visibility flag.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.runtime.MutableState

internal fun UpdateDialogDismissAction(
    showUpdateDialog: MutableState<Boolean>
) {
    showUpdateDialog.value = false
}
