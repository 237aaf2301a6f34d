package io.legado.app.ui.ibrowser

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.webview.WebViewScreen
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class SearchWebViewRoute(
    private val navController: NavHostController,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {

    @Composable
    fun AnimatedContentScope.SearchWebViewRoute(navBackStackEntry: NavBackStackEntry) {
        // A missing searchQuery becomes an empty query. Decoding reverses URLEncoder, so "a+b"
        // becomes "a b".
        val path = navBackStackEntry.arguments?.getString("searchQuery") ?: ""
        val query = URLDecoder.decode(path, StandardCharsets.UTF_8.toString())
        // Falls back to -1 when index is absent, the same value the navigators pass.
        val id = navBackStackEntry.arguments?.getInt("index") ?: -1
        WebViewScreen.Content(
            navController, query, id, bottomSheetScaffoldState
        ) { domain ->
            if (domain.isNotBlank()) {
                // Encoding keeps the domain in one route segment, so "a/b" becomes "a%2Fb".
                val encodedDomain = URLEncoder.encode(domain, StandardCharsets.UTF_8.toString())
                navController.navigate("bookSite/" + encodedDomain)
            }
        }
    }
}
