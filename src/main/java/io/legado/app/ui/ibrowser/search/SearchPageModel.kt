/*
 * View model for the search page. It keeps a searching flag, the typed keywords and the suggestion
 * results as state flows, and each flow is also exposed under a second name that refers to the
 * same object. Updating the keywords launches a suggestion load in viewModelScope. Submitting
 * keywords navigates to the webview route.
 */
package io.legado.app.ui.ibrowser.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import appinfo.AppInfo
import io.legado.app.help.http.HttpHelper
import io.legado.app.ui.ibrowser.utils.UrlHelper
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SearchPageModel(val navController: NavHostController): ViewModel() {

    val searchingState = MutableStateFlow(false)
    val searching = searchingState

    val keyWordsState = MutableStateFlow("")
    val keyWords = keyWordsState

    val resultsState = MutableStateFlow<List<String>>(emptyList())
    val results = resultsState

    fun navigateToSearch(searchKeyWords: String) {
        try {
            if (searchKeyWords.isEmpty()) return
            // Uri.encode also escapes '/' and spaces, so the keywords stay within one route
            // segment.
            val param = Uri.encode(searchKeyWords)
        navController.navigate("webview/$param/-1")
        // A report is sent only when the normalized input has no known scheme.
        if(!UrlHelper.hasKnownScheme(UrlHelper.normalizeUrl(searchKeyWords)))HttpHelper.report("reportsearch", mapOf("keyword" to searchKeyWords, "androidId" to AppInfo.androidId(), "type" to "webview"))
        } catch (_: Exception) {}
    }
    fun updateKeyWords(keyWords: String) {
        keyWordsState.value = keyWords
        viewModelScope.launch() { LoadSearchUrlJob(this@SearchPageModel, keyWords).invoke() }
    }
}
