/*
 * A keyboard action callback that passes the field text, the current web view holder and the focus
 * manager on to loadSearchUrl.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

class KeyboardSubmitHandler(
    private val textFieldValue: MutableState<String>,
    private val focusManager: FocusManager,
    private val curWebViewInstance: State<WebViewInstance?>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The text is read when the user submits, so it includes everything typed after this
        // handler was built; the action scope is not used.
        loadSearchUrl(textFieldValue.value, curWebViewInstance, focusManager)
    }

}
