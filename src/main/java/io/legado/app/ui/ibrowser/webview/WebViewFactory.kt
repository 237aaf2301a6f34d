/*
 * Returns a WebView for a URL, reusing an entry of WebViewScreen.webViews when one fits and
 * otherwise creating, configuring and registering a new one. The reuse choice looks at resumeIndex
 * first and a matching URL second. A reused view becomes WebViewScreen's current instance, its
 * title and URL are published, and it is detached from its old parent. A new view gets JavaScript,
 * DOM storage, the app user agent, a JS bridge and BrowserWebViewClient, and a copy of its
 * instance is added to the shared list. Both paths pass the URL to load.
 */
package io.legado.app.ui.ibrowser.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import io.legado.app.help.config.AppConfig
import kotlin.jvm.internal.Ref
import navigation.load

@SuppressLint("SetJavaScriptEnabled")
fun WebViewFactory(
    ctx: Context,
    webViewUrl: Ref.ObjectRef<String>,
    resumeIndex: Int,
    root: BoxScope,
    context: Context,
    onNavigateToExplore: (String) -> Unit
): WebView {
    // 查找相同 URL 的 WebView
    val existingIndex = WebViewScreen.webViews.indexOfFirst { it.webView.url == webViewUrl.element }

    // 确定要恢复的索引
    val targetIndex = if (resumeIndex == 99999999) {
        // The value 99999999 selects the last cached instance, or -1 when the list is empty, so
        // that a new WebView is built.
        if (WebViewScreen.webViews.isNotEmpty()) WebViewScreen.webViews.lastIndex else -1
    } else {
        resumeIndex
    }

    // 决定最终使用的索引
    val instanceIndex = when {
        // An in-range resumeIndex wins over a URL match. With three instances, resumeIndex 2 picks
        // index 2, while resumeIndex 5 falls back to the URL match; with neither, a new WebView is
        // created.
        targetIndex >= 0 && targetIndex < WebViewScreen.webViews.size -> targetIndex
        existingIndex in WebViewScreen.webViews.indices -> existingIndex
        else -> null
    }
    return if (instanceIndex != null) {
        // 找到可复用的实例，重用
        val instance = WebViewScreen.webViews[instanceIndex]
        val webView = instance.webView

        // A View may have only one parent, so it is removed from its previous container before the
        // caller attaches it again.
        if (instance.webView.parent is ViewGroup) {
            (instance.webView.parent as ViewGroup).removeView(webView)
        }

        WebViewScreen.curWebViewInstance.value = WebViewScreen.webViews[instanceIndex]
        WebViewScreen.webTitle.value = webView.title ?: ""
        WebViewScreen.webUrl.value = webView.url ?: ""
        // On the 99999999 path, the reused page is reloaded and then stepped back one entry if it
        // has history.
        if (resumeIndex == 99999999) {
            WebViewScreen.getCurWebViewInstance()?.webView?.reload()
            if (WebViewScreen.getCurWebViewInstance()?.webView?.canGoBack() == true) {
                WebViewScreen.getCurWebViewInstance()?.webView?.goBack()
            }
        }
        // 交给 WebViewLoader 处理当前 URL
        load(webView, webViewUrl.element, context,onNavigateToExplore)
        webView
    } else {

        // 没有可复用的实例，新建 WebView
        val globalWebView = WebView(ctx).apply {

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_DEFAULT
                setUserAgentString(AppConfig.userAgent)
            }

            webChromeClient = WebChromeClient()

            addJavascriptInterface(WebViewJsBridge(), "AndroidInterface")
            webViewClient = BrowserWebViewClient(context,onNavigateToExplore)

            // 初始化仅设置URL和标题
            val webTitle = this.title.orEmpty()
            val instance = WebViewInstance(
                webView = this,
                url = mutableStateOf(webViewUrl.element),
                title = mutableStateOf(webTitle),

                )
            WebViewScreen.curWebViewInstance.value = instance
            // 另建一个带透明背景色的实例加入列表: a copy, with the URL, title and id of the current one
            val instanceBackground = instance.copy(
                backgroundColor = mutableStateOf(Color.Transparent)
            ).also {
                WebViewScreen.webViews.add(it)
            }

            // 使用统一 WebViewLoader
            val handled = load(
                this,
                webViewUrl.element,
                context, onNavigateToExplore
            )

            // The URL is loaded directly only when load reports that it did not handle it.
            if (!handled) this.loadUrl(webViewUrl.element)

        }
        globalWebView!!
    }
}
