/*
 * Supplies the current page title, read from the web view screen's state.
 */
package io.legado.app.ui.ibrowser.bottom

import io.legado.app.ui.ibrowser.webview.WebViewScreen

val CurrentTitleProvider: () -> String = {
    WebViewScreen.webTitle.value
}
