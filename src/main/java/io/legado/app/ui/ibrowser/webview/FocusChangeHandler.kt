/*
 * A focus-change callback that records whether the field is focused and then shows the page URL
 * while it is focused and the page title otherwise.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    private val isFocused: MutableState<Boolean>,
    private val webUrl: State<String>,
    private val webTitle: State<String>,
    private val textFieldValue: MutableState<String>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        isFocused.value = focusState.isFocused
        // This reads isFocused after the line above wrote it, so the text follows the new focus
        // state.
        textFieldValue.value = if (isFocused.value) webUrl.value else webTitle.value
    }

}
