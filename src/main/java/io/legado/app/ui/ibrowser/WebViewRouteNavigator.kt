package io.legado.app.ui.ibrowser

import androidx.navigation.NavHostController
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class WebViewRouteNavigator(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(url: String) {
        // The URL is encoded into one path segment, and the trailing -1 fills the route's second
        // argument.
        navController.navigate(
            "webview/${
                URLEncoder.encode(
                    url, StandardCharsets.UTF_8.toString()
                )
            }/-1"
        )
    }

}
