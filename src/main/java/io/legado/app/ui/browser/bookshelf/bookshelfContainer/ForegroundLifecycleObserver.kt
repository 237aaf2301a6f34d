/*
 * Turns lifecycle start and stop events into a shared foreground flag and, for most page kinds,
 * into the current page stored in BrowserState.searchMode. The action passed at construction picks
 * the page: 0 is the bookshelf, 2 the book explorer, 3 the search page, and any other value except
 * 1 the web view. Action 1 only tracks the foreground state. BookshelfFragmentContainer registers
 * it with action 0 and reads the flag to decide when to restyle the system bars.
 */
package io.legado.app.ui.browser.bookshelf.bookshelfContainer

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.legado.app.ui.ibrowser.global.BrowserPage
import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.ui.ibrowser.webview.WebViewScreen

// 根据页面类型，在进入前台/后台时更新前台状态和当前页面
class ForegroundLifecycleObserver(
    private val action: Int,
    private val isForeground: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every branch ignores events other than ON_START and ON_STOP, so pause and resume leave
        // the flag unchanged.
        when (action) {
            0 -> {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        isForeground.value = true
                        BrowserState.searchMode = BrowserPage.BOOKSHELF
                    }
                    Lifecycle.Event.ON_STOP -> {
                        isForeground.value = false
                    }
                    else -> {}
                }
            }
            // Action 1 leaves searchMode as it was, so the page recorded before stays in place.
            1 -> {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        isForeground.value = true
                    }
                    Lifecycle.Event.ON_STOP -> {
                        isForeground.value = false
                    }
                    else -> {}
                }
            }
            2 -> {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        isForeground.value = true
                        BrowserState.searchMode = BrowserPage.BOOKEXPLORER
                    }
                    Lifecycle.Event.ON_STOP -> {
                        isForeground.value = false
                    }
                    else -> {}
                }
            }
            3 -> {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        isForeground.value = true
                        BrowserState.searchMode = BrowserPage.SEARCHPAGE
                    }
                    Lifecycle.Event.ON_STOP -> {
                        isForeground.value = false
                    }
                    else -> {}
                }
            }
            else -> {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        isForeground.value = true
                        // 从阅读页进入webView时，webView退回上一页
                        if (BrowserState.searchMode == BrowserPage.READBOOK) {
                            // This check must run before searchMode is overwritten below. For
                            // example, coming from READBOOK with a web view that has history steps
                            // back one page, while a missing instance or an empty history moves
                            // nothing.
                            val webView = WebViewScreen.getCurWebViewInstance()?.webView
                            if (webView?.canGoBack() == true) webView.goBack()
                        }
                        BrowserState.searchMode = BrowserPage.WEBVIEW
                    }
                    Lifecycle.Event.ON_STOP -> {
                        isForeground.value = false

                    }
                    else -> {}
                }
            }
        }
    }
}
