package io.legado.app.ui.ibrowser

/**
 * Only hides the dialog, so updInfo keeps its last value.
 */
internal fun UpdateDialogDismissAction(
    showUpdateDialog: androidx.compose.runtime.MutableState<Boolean>
) {
    showUpdateDialog.value = false
}
