/*
 * Flips the shared showCloseButtons state on each call, so composables reading that state
 * recompose.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.MutableState

class ToggleCloseButtonsLambda(private val showCloseButtons: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCloseButtons.value = !showCloseButtons.value
    }
}
