/*
 * Closes a tab by removing the entries that WebViewDestroyer matches for its id from the shared
 * web view list. It then shows a neighbouring tab, or search when none are left.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.webview.WebViewDestroyer
import io.legado.app.ui.ibrowser.webview.WebViewScreen

class CloseTabClick(
    private val globalId: Int,
    private val index: Int,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val removeWebView = WebViewDestroyer(globalId)
        val webViews = WebViewScreen.webViews
        webViews.removeAll(removeWebView)
        // With three tabs, closing index 2 leaves two, so index 1 is shown. An empty list gives
        // -1.
        val follow = when {
                index < webViews.size -> index
                webViews.isNotEmpty() -> webViews.size - 1
                else -> -1
            }
        if (follow >= 0) {
            navController.navigate("webview/nothingNothingNothing/$follow")
        } else {
            navController.navigate("search")
        }
    }
}
