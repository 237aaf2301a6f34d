/*
 * Bundles a WebView with Compose state for its URL, title and background. globalId defaults to the
 * next value of a shared counter, and copy() stays internal like the constructor.
 */
package io.legado.app.ui.ibrowser.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

@ConsistentCopyVisibility
data class WebViewInstance internal constructor(
    val webView: WebView,
    val url: MutableState<String>,
    val title: MutableState<String>,
    val backgroundColor: MutableState<Color> = mutableStateOf(Color.Transparent),
    val globalId: Int = WebViewIdGenerator.nextId.incrementAndGet(),
)
