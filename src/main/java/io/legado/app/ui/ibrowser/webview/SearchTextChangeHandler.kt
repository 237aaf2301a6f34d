/*
 * A text-change callback that stores each new string in the field state and passes it to the
 * search model as keywords.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.runtime.MutableState
import io.legado.app.ui.ibrowser.search.SearchPageModel

class SearchTextChangeHandler(
    private val viewModel: SearchPageModel,
    private val textFieldValue: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newText: String) {
        textFieldValue.value = newText
        viewModel.updateKeyWords(newText)
    }
}
