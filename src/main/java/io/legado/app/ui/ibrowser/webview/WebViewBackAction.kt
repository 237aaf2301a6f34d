/*
 * Handles the back action. On the WebView route it steps back through the current WebView's
 * history, and it pops the navigation stack only when that history is empty or on any other route.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.navigation.NavHostController

/**
 * 统一返回逻辑
 */
fun WebViewBackAction(navController: NavHostController) {
    val currentRoute = navController.currentBackStackEntry?.destination?.route
    if (currentRoute == "webview/{searchQuery}/{index}") {
        // 当前在WebView页面
        val currentWebView = WebViewScreen.getCurWebViewInstance()?.webView
        if (currentWebView?.canGoBack() == true) {
            // 优先在WebView内执行返回
            WebViewScreen.getCurWebViewInstance()?.webView?.goBack()
        } else {
            // 没有WebView历史记录则退出WebView页面
            navController.popBackStack()
        }
    } else {
        // 其他页面直接返回
        navController.popBackStack()
    }
}
