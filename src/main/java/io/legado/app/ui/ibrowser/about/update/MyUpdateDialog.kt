/*
 * Shows the update dialog with two remembered states, the forced flag and the trimmed notes. Both
 * are seeded from updateInfo and then passed to loadUpdateInfo in an effect keyed on updateInfo.
 * The body reads both states, so any change made by that load redraws the dialog.
 */
package io.legado.app.ui.ibrowser.about.update

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog

/** The dialog of a newer release: its notes, "later" (unless the update is forced) and the download. */
@Composable
fun MyUpdateDialog(updateInfo: UpdateInfo, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Remembered without a key, so a later updateInfo does not reseed this state. Only the effect
    // can change it.
    val isForced = remember { mutableStateOf(updateInfo.isForced) }
    val updateLog = remember { mutableStateOf(updateInfo.body.trim()) }
    LaunchedEffect(updateInfo) { loadUpdateInfo(updateInfo, context, isForced, updateLog) }
    // A back press or an outside tap goes through an action that also receives isForced.
    Dialog(onDismissRequest = DismissIfNotForcedAction(onDismiss, isForced)) {
        UpdateDialogBody(
            MaterialTheme.colorScheme.background, MaterialTheme.colorScheme.secondaryContainer, updateInfo,
            rememberScrollState(), updateLog, onDismiss, isForced, context
        )()
    }
}
