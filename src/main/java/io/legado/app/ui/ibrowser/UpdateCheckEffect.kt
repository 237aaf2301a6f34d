package io.legado.app.ui.ibrowser

/**
 * Stores the info before raising the flag, so the dialog finds it already set.
 */
internal suspend fun UpdateCheckEffect(
    updInfo: androidx.compose.runtime.MutableState<io.legado.app.ui.ibrowser.about.update.UpdateInfo?>,
    showUpdateDialog: androidx.compose.runtime.MutableState<Boolean>,
    info: io.legado.app.ui.ibrowser.about.update.UpdateInfo
) {
    updInfo.value = info
    showUpdateDialog.value = true
}
