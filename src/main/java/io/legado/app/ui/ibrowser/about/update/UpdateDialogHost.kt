package io.legado.app.ui.ibrowser.about.update

import androidx.compose.runtime.Composable
import com.google.common.util.concurrent.MyUpdateDialog

class UpdateDialogHost(
    private val updateInfo: UpdateInfo, private val onDismiss: () -> Unit) {//Compose managed dialog host

    @Composable
    operator fun invoke(){
        // Passes the update info and dismiss callback through unchanged.
        MyUpdateDialog(updateInfo, onDismiss);
    }
}
