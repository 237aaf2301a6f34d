/*
 * Loads search suggestions for the typed keywords from the currently selected search engine and
 * stores them in the model's results state. If no engine matches the selected name, or that engine
 * has no suggestion URL, the results are set to an empty list.
 */
package io.legado.app.ui.ibrowser.search

import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.ui.ibrowser.webEngine.SearchEngines
import io.legado.app.ui.ibrowser.webEngine.SearchSuggestionFetcher
import io.legado.app.ui.ibrowser.webEngine.suggestionUrl
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSearchUrlJob(private val model: SearchPageModel, private val keyWords: String) {

    suspend operator fun invoke() {
        val results = model.resultsState
        // The engine is matched by name, and only the first engine with that name is used.
        val suggestionApi = SearchEngines.getAllEngines().firstOrNull { engine -> engine.name == BrowserState.getSearchEngine() }?.suggestionUrl
        results.value = if(suggestionApi != null) {
            withContext(Dispatchers.Default){
                // The URL template has {query} replaced by the keywords URL-encoded as UTF-8
                // (spaces become '+') and {language} replaced by the default locale's language
                // code, for example "en". The fetch then runs on Dispatchers.Default.
                SearchSuggestionFetcher(suggestionUrl = suggestionApi
                    .replace("{query}", URLEncoder.encode(keyWords, "UTF-8"))
                    .replace("{language}", Locale.getDefault().language)).fetch()
            }
        } else emptyList()
    }
}
