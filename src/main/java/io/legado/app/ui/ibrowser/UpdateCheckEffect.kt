/*
 * Stores a found update and sets the flag that shows the update dialog.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.runtime.MutableState
import io.legado.app.ui.ibrowser.about.update.UpdateInfo

internal suspend fun UpdateCheckEffect(
    updInfo: MutableState<UpdateInfo?>,
    showUpdateDialog: MutableState<Boolean>,
    info: UpdateInfo
) {
    updInfo.value = info
    showUpdateDialog.value = true
}
