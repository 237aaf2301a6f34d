/*
 * Shows WebViewScreen with the route's query and index. When the screen reports a domain, it opens
 * the bookSite route for that domain.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.webview.WebViewScreen
import android.net.Uri

class SearchWebViewRoute(
    private val navController: NavHostController,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {

    @Composable
    fun AnimatedContentScope.SearchWebViewRoute(navBackStackEntry: NavBackStackEntry) {
        // A missing searchQuery becomes an empty query. Navigation has already decoded the
        // segment that Uri.encode made, so "a%20b" arrives as "a b".
        val query = navBackStackEntry.arguments?.getString("searchQuery") ?: ""
        // Bundle.getInt returns 0 when the key is absent from a present bundle. So -1 comes out
        // only when arguments itself is null.
        val id = navBackStackEntry.arguments?.getInt("index") ?: -1
        WebViewScreen.Content(
            navController, query, id, bottomSheetScaffoldState
        ) { domain ->
            if (domain.isNotBlank()) {
                // Encoding keeps the domain inside a single route segment, e.g. "a/b" goes out as
                // "a%2Fb", so the slash does not split the path.
                val encodedDomain = Uri.encode(domain)
                navController.navigate("bookSite/" + encodedDomain)
            }
        }
    }
}
