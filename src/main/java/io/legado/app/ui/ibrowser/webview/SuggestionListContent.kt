/*
 * Shows each suggestion string as a clickable row in a lazy list. Tapping a row loads it in the
 * current WebView, either as a normalized URL when it looks like one or as a search query. The
 * class is a function over LazyListScope, so it can be passed wherever list content is expected.
 * The row whose text equals selectedSuggestion is drawn in the primary color.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.ui.ibrowser.utils.UrlHelper
import io.legado.app.ui.ibrowser.webEngine.SearchEngines

class SuggestionListContent (
    private val suggestions: State<List<String>>,
    private val curWebViewInstance: State<WebViewInstance?>,
    private val focusManager: FocusManager,
    private val selectedSuggestion: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The list is read once, so the item count and the indexed lookups use the same snapshot.
        val suggestions = this.suggestions.value
        lazyListScope.items(
            count = suggestions.size,
            key = null,
            contentType = { null }
        ) { idx ->
            val suggestion = suggestions[idx]
            Text(
                text = suggestion,
                modifier = Modifier
                    .padding(start = 32.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                    .clickable {
                        // Read at click time, so the load goes to whichever tab is current when
                        // the row is tapped.
                        val webView = curWebViewInstance.value?.webView
                        val url =
                            if (WebViewScreen.isLikelyUrl(suggestion)) UrlHelper.normalizeUrl(suggestion)
                            else SearchEngines.buildSearchUrl(suggestion)
                        // With no current instance, a tap does nothing and focus is kept.
                        webView?.let {
                            // Stopping first aborts any page still loading before the new URL
                            // starts.
                            it.stopLoading()
                            it.loadUrl(url)
                            focusManager.clearFocus()
                        }
                    },
                color = if (selectedSuggestion.value == suggestion) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                fontSize = 18.sp
            )
        }
    }
}
