/*
 * Process-wide browser state, held in one object. It pairs Compose state and a StateFlow for the
 * UI with plain fields for navigation and mode. The search engine choice, inspire words and update
 * URL load lazily and are written back to the user config table. The remote values go through
 * fetchRemoteConfigCoroutine on Dispatchers.IO. Sheet actions call hideSheet, which only raises a
 * flag for the UI to observe.
 */
package io.legado.app.ui.ibrowser.global

import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import io.legado.app.data.appDb
import io.legado.app.data.entities.UserConfig
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.ibrowser.utils.decrypt
import io.legado.app.ui.ibrowser.webEngine.SearchEngineModel
import io.legado.app.ui.ibrowser.webEngine.SearchEngines
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

object BrowserState {

    var navController: NavController? = null
    var isInitialized = false
    /**
     * Volatile, so a write from one thread is seen by readers on other threads.
     */
    @Volatile
    var isConfigReady : Boolean = false
    /**
     * The share action compares this with BrowserPage.WEBVIEW to decide whether the current page
     * can be shared.
     */
    var searchMode = BrowserPage.SEARCHPAGE
    val searchVisibleState = mutableStateOf(false)
    val inputTextState = mutableStateOf("")
    val progressFlow = MutableStateFlow(0f)

    /** The share of the book sites whose rules are stored, from 0 to 1. */
    fun setProgress(progress: Float) {
        progressFlow.value = progress
    }
    val sheetHideRequested = mutableStateOf(false)
    var cachedUrl = ""

    val updateUrl = ""
    var searchEngineId = ""
    /**
     * With no engine chosen yet, reads the stored choice, else falls back to baiduEngine and
     * persists that.
     */
    fun getSearchEngine(): String {
        if(searchEngineId.length==0){
            searchEngineId = appDb.userConfigDao.getValueByItemName("current_search_engine") ?: ""
        }
        if(searchEngineId.length==0){
            // This overload sets searchEngineId as a side effect, so the return below yields the
            // default engine's name.
            setSearchEngine(SearchEngines.getBaiduEngine())
        }
        return searchEngineId
    }


    fun isSearchVisible() : Boolean {
        return searchVisibleState.value
    }

    /**
     * JvmStatic lets Java callers use BrowserState.hideSheet() directly. It only sets the flag to
     * true, and a repeat call while the flag is still true leaves the state value unchanged.
     */
    @JvmStatic
    fun hideSheet() {
        sheetHideRequested.value = true
    }

    /** After the history is cleared: the sheet is hidden, as after every other sheet action. */
    fun onHistoryCleared() = hideSheet()

    fun setSearchEngine(searchEngine: SearchEngineModel) {
        searchEngineId = searchEngine.name
        val configValue = UserConfig(key = "current_search_engine", value = searchEngineId)
        appDb.userConfigDao.insert(configValue)
    }

    fun setSearchEngine(searchEngineName: String) {
        // An unknown name matches no engine, which leaves both the current choice and the stored
        // value as they were.
        SearchEngines.getAllEngines().firstOrNull { it.name == searchEngineName }?.let { setSearchEngine(it) }
    }

    fun isDarkMode(): Boolean = AppConfig.isNightTheme

    var inspireWords = ""
   suspend fun loadInspireWords(): String {
       // A failed fetch yields an empty string, which is cached and stored as well, so the next
       // call fetches again.
       if(inspireWords.isNotEmpty()){
           return inspireWords
       }
        inspireWords = withContext(Dispatchers.IO) {
            fetchRemoteConfigCoroutine("remoteConfig", "inspire")
        }
        val configValue = UserConfig(key = "inspirewords", value = inspireWords)
        withContext(Dispatchers.IO) {
            insertUserConfigCoroutine(configValue)
        }
        return inspireWords
    }

    suspend fun loadUpdateUrl(): String {
        if(updateUrl.isNotEmpty()){
            return updateUrl
        }
        val updateUrl = withContext(Dispatchers.IO) {
            fetchRemoteConfigCoroutine("remoteConfig", "updateurl")
        }
        // The fetched text is Base64-decoded with DEFAULT flags before decrypt; the decrypted form
        // is what gets stored and returned.
        val baseUpdateUrl = Base64.decode(updateUrl, Base64.DEFAULT)
        val decryptUpdateUrl = decrypt(baseUpdateUrl)
        val configValue = UserConfig(key = "updateurl", value = decryptUpdateUrl)
        withContext(Dispatchers.IO) {
            insertUpdateUrlCoroutine(configValue)
        }
        return decryptUpdateUrl
    }

}
