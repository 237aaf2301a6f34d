/*
 * Draws the browser address bar with a suggestion list below it. State comes from SearchPageModel
 * flows and from the shared WebViewScreen values. Each interaction goes to a helper that builds
 * the callback: typing goes to SearchTextChangeHandler, focus changes go to FocusChangeHandler
 * (which receives the suggestion-visibility flag), and the Done key goes to KeyboardSubmitHandler.
 * Title and URL changes are passed to TextFieldTitleSync together with the field text.
 * loadSearchUrl turns the submitted text into a normalised URL or a search-engine URL and loads it
 * in the current WebView.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.ui.ibrowser.search.SearchPageModel
import io.legado.app.ui.ibrowser.utils.UrlHelper
import io.legado.app.ui.ibrowser.webEngine.SearchEngines

@Composable
fun WebViewTopBar(viewModel: SearchPageModel) {
    // Passed into SuggestionListContent; nothing else in this composable uses it.
    val selectedSuggestion = remember { mutableStateOf<String?>(null) }
    val isSearching by viewModel.searching.collectAsState()
    val keyWords = viewModel.keyWords.collectAsState()
    val searchResults = viewModel.results.collectAsState()
    // rememberUpdatedState gives a State that every recomposition refreshes with the latest list
    // and current instance, so callbacks built earlier read current values through .value.
    val webViews = rememberUpdatedState(WebViewScreen.webViews)
    val curWebViewInstance = rememberUpdatedState(WebViewScreen.getCurWebViewInstance())

    val webTitle = rememberUpdatedState(WebViewScreen.webTitle.value)
    val webUrl = rememberUpdatedState(WebViewScreen.webUrl.value)
    val textField = remember { mutableStateOf("") }
    val showResults = remember { mutableStateOf(false) }
    var focusRequester = remember { FocusRequester() }
    val focus = LocalFocusManager.current


    // Runs again whenever the title or URL value seen at recomposition changes, so the field text
    // is re-synced after each navigation.
    LaunchedEffect(webTitle.value, webUrl.value) {
        TextFieldTitleSync(
            showResults,
            webUrl,
            webTitle,
            textField
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The handlers passed here are rebuilt on recomposition and hold the field, focus and
        // instance states. The icon helpers return composable lambdas that are invoked at once
        // with (). ImeAction.Done gives the keyboard a Done key whose press runs
        // KeyboardSubmitHandler. The field is single-line, with transparent indicator lines and
        // the theme background as its container colour.
        TextField(
            value = textField.value,
            onValueChange = SearchTextChangeHandler(viewModel, textField),
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .heightIn(min = 49.dp)
                .padding(0.dp)
                .background(MaterialTheme.colorScheme.background)
                .wrapContentHeight(Alignment.Top)
                .focusRequester(focusRequester)
                .onFocusChanged(FocusChangeHandler(showResults,webUrl,webTitle,textField)
                    ),

            leadingIcon =  {
                TopBarFocusIconContent(
                    textField,
                    focus,
                    curWebViewInstance
                )()
            },
            trailingIcon = {
                SearchBarContent(
                    showResults,
                    viewModel,
                    keyWords,
                    textField,
                    focusRequester,
                    focus,
                    curWebViewInstance
                )()
            },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 18.sp,
                lineHeight = 20.sp
            ),

            keyboardActions = KeyboardActions(
                onDone = KeyboardSubmitHandler(textField,focus,curWebViewInstance)
            ),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            singleLine = true,
            shape = RoundedCornerShape(0.dp),
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedContainerColor = MaterialTheme.colorScheme.background,
                unfocusedContainerColor = MaterialTheme.colorScheme.background,
                cursorColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.onBackground,

            )
        )

        // 显示搜索结果列表
        if (showResults.value) {
            // The list is composed only while showResults is true, so hiding the suggestions
            // removes the list entirely.
            LazyColumn{
                // SuggestionListContent returns a function over LazyListScope, applied to this
                // scope to add the suggestion items.
                SuggestionListContent(
                    suggestions = searchResults,
                    curWebViewInstance = curWebViewInstance,
                    focusManager = focus,
                    selectedSuggestion = selectedSuggestion
                )(this)
            }
        }
    }


}

/**
 * Loads submitted bar text in the current WebView. Text that isLikelyUrl accepts is normalised by
 * UrlHelper; anything else becomes a search URL from SearchEngines.
 */
fun loadSearchUrl(query: String, webViewRef: State<WebViewInstance?>, focusManager: FocusManager) {

    val finalQuery = if (WebViewScreen.isLikelyUrl(query)) {
        UrlHelper.normalizeUrl(query)
    } else {
        // 构造搜索URL
        SearchEngines.buildSearchUrl(query)
    }
    // With no current instance nothing is loaded, but focus is still cleared below.
    val webView = webViewRef.value?.webView

    // Stopping first ends any load in progress before the new one starts.
    webView?.stopLoading() // 停止之前加载
    webView?.loadUrl(finalQuery)
    focusManager.clearFocus()

}
