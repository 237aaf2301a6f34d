/*
 * Reads the MutableState each time it is invoked, so a later change to isForced takes effect
 * without a new handler.
 */
package io.legado.app.ui.ibrowser.about.update

import androidx.compose.runtime.MutableState

// this is for the onDismiss，只有非强制更新才会关闭弹窗
class DismissIfNotForcedAction(val onDismiss: () -> Unit, val isForced: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        if (!isForced.value){
            onDismiss()
        }
    }
}
