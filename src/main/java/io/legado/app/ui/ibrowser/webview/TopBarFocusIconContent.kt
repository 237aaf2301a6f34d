/*
 * Supplies the search-bar icon as a composable lambda object; tapping it submits the current text
 * field contents to loadSearchUrl with the current WebView instance and focus manager.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

class TopBarFocusIconContent(private val textFieldValue: MutableState<String>, private val focusManager: FocusManager, private val curWebViewInstance: State<WebViewInstance?>): @Composable ()->Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = {loadSearchUrl(textFieldValue.value, curWebViewInstance, focusManager)},
            content = WebViewComposables.searchIcon)
    }
}
