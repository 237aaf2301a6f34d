/*
 * Keeps the browser's shared Compose state in a singleton: a pool of web view instances, the
 * current instance, and the current URL and title. Content turns the incoming query or pool index
 * into an absolute URL and tracks whether the screen is in the foreground through a lifecycle
 * observer. It also restyles the system bars whenever search visibility changes, then lays out the
 * search bar above the web body in a Scaffold.
 */
package io.legado.app.ui.ibrowser.webview

import android.webkit.URLUtil
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.ui.ibrowser.webEngine.SearchEngines

/**
 * 浏览器页
 */
object WebViewScreen {

    // 全局池化：保留多个已加载页面
    val webViews = mutableStateListOf<WebViewInstance>()

    // 当前 WebView 实例
    val curWebViewInstance = mutableStateOf<WebViewInstance?>(null)

    // 当前 URL 与标题
    val webUrl = mutableStateOf("")
    val webTitle = mutableStateOf("")

    /**
     * Returns null while no instance is selected.
     */
    fun getCurWebViewInstance(): WebViewInstance? {
        return curWebViewInstance.value
    }

    fun isLikelyUrl(text: String): Boolean {
        if (text.isEmpty()) return false
        // Rejecting text with no dot also keeps the __FromGlobalConfig__ marker out of Content's
        // URL branch, so it reaches its own case.
        if (!text.contains('.')) return false
        val url = if (text.startsWith("http://") || text.startsWith("https://")) {
            text
        } else {
            "http://$text"
        }
        return URLUtil.isValidUrl(url)
    }

    @Composable
    fun Content(
        navController: NavHostController,
        searchQuery: String,
        index: Int,
        bottomSheetScaffoldState: BottomSheetScaffoldState,
        onNavigateToExplore: (String) -> Unit
    ) {
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current

        // This returns before the lifecycle effect, the status bar styling and the Scaffold, so an
        // empty query draws nothing even when the index is valid.
        if (searchQuery.isEmpty()) {
            return
        }

        // 统一参数处理逻辑
        val urlOrKey = if (index >= 0 && index < webViews.size) {
            // 索引转URL（优先级最高）
            webViews[index].url.value
        } else if (isLikelyUrl(searchQuery)) {
            // 直接访问URL
            searchQuery
        } else if (searchQuery == "__FromGlobalConfig__") {
            // 从全局配置中打开的URL
            BrowserState.inputTextState.value
        }
        else {
            // 搜索关键词
            SearchEngines.buildSearchUrl(searchQuery)
        }
        // 统一处理URL格式
        val finalUrl = if (urlOrKey.startsWith("http://") || urlOrKey.startsWith("https://")) {
            urlOrKey
        } else {
            "http://$urlOrKey"

        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered so the flag survives recomposition; the observer updates it and the status
        // bar effect reads it.
        val isForeground = remember { mutableStateOf(true) }

        // The effect is keyed only on lifecycleOwner, so the handler object built on each
        // recomposition is ignored until the owner changes. At that point the old observer is
        // removed and a new one is added.
        DisposableEffect(lifecycleOwner, WebViewForegroundEffect(lifecycleOwner, isForeground))

        // 1. 定义颜色（公共）
        val systemUiController = rememberSystemUiController()

        val isLightTheme = !isSystemInDarkTheme() //目前设定为使用系统主题
        val isSearchVisible = BrowserState.isSearchVisible()
        // 状态栏样式：只有前台页才操作
        LaunchedEffect(isSearchVisible) {
            // This restarts each time search visibility flips and applies the bar style again from
            // the night theme setting, the system theme and the foreground flag.
            SystemBarsStyleEffect(AppConfig.isNightTheme, systemUiController, isLightTheme, isForeground)
        }

        // 返回键保持原有逻辑
        BackHandler(enabled = false) {
            WebViewBackAction(navController)
        }

        // The body receives the resolved URL together with the original index.
        Scaffold(
            topBar = {SearchPageContent(navController)},
            containerColor = MaterialTheme.colorScheme.background,
            content = {
                WebViewBodyContent(finalUrl, index, context, onNavigateToExplore)

            }
        )
    }
}
