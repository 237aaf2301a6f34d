/*
 * Wraps MyUpdateDialog so that it can be called as an instance holding the update details and
 * dismiss callback.
 */
package io.legado.app.ui.ibrowser.about.update

import androidx.compose.runtime.Composable

class UpdateDialogHost(
    private val updateInfo: UpdateInfo, private val onDismiss: () -> Unit) {//Compose managed dialog host

    @Composable
    operator fun invoke(){
        MyUpdateDialog(updateInfo, onDismiss);
    }
}
