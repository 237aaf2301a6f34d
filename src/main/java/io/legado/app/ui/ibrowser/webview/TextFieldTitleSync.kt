/*
 * Sets the field text from the focus state: the URL while focused, and otherwise the title, with a
 * fixed placeholder when the title is blank.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun TextFieldTitleSync(
    isFocused: MutableState<Boolean>,
    webUrl: State<String>,
    webTitle: State<String>,
    textFieldValue: MutableState<String>
) {
    val isSearching = isFocused.value
    // ifBlank turns a URL made only of whitespace into an empty field.
    textFieldValue.value =
        if (isSearching) webUrl.value.ifBlank { "" } else webTitle.value.ifBlank { "无标题" }
}
