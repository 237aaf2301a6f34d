/*
 * Opens a URL in the webview route, encoded as one segment with index -1. For example, "a/b"
 * becomes "webview/a%2Fb/-1".
 */
package io.legado.app.ui.ibrowser

import androidx.navigation.NavHostController
import android.net.Uri

class WebViewRouteNavigator(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(url: String) {
        navController.navigate(
            "webview/${
                Uri.encode(url)
            }/-1"
        )
    }

}
