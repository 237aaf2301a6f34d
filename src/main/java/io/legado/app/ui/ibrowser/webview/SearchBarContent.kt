/*
 * Supplies the trailing actions of the browser search bar as a composable lambda object. While the
 * field is focused, it shows two buttons: a clear button that empties the view model's keyword
 * state, its result list and the text field, and a go button that submits the typed text through
 * loadSearchUrl with the current WebView instance. When the field is not focused, it shows only a
 * refresh button that reloads the current WebView and clears focus.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import io.legado.app.ui.ibrowser.search.SearchPageModel

class SearchBarContent(private val isFocused: MutableState<Boolean>,
                       private val viewModel: SearchPageModel,
                       private val searchText: State<String>,
                       private val textFieldValue: MutableState<String>,
                       private val focusRequester: FocusRequester, private val focusManager: FocusManager, private val curWebViewInstance: State<WebViewInstance?>
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if(isFocused.value){
            Row (
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ){
                IconButton(
                    onClick = {
                        viewModel.keyWordsState.value = ""
                        viewModel.resultsState.value = emptyList()
                        textFieldValue.value = ""
                    },
                    content = WebViewComposables.clearIcon
                )
                IconButton(
                    onClick = {focusRequester.freeFocus();loadSearchUrl(textFieldValue.value, curWebViewInstance, focusManager)},
                    content = WebViewComposables.goIcon
                )
            }
        }else{
            IconButton(
                onClick = {WebViewScreen.getCurWebViewInstance()?.webView?.reload();focusManager.clearFocus()},
                content = WebViewComposables.refreshIcon
            )
        }
    }
}
