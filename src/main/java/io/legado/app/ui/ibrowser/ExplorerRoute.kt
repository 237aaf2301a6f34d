package io.legado.app.ui.ibrowser

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.reader.explorer.explorerContainer.ExploreFragmentContainer
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class ExplorerRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.ExplorerRoute(navBackStackEntry: NavBackStackEntry) {
        // The domain arrives URL-encoded in the route, and decoding restores it, e.g. "a%2Fb"
        // becomes "a/b". A missing argument gives an empty domain.
        val domainEncoded = navBackStackEntry.arguments?.getString("domain") ?: ""
        val domain = URLDecoder.decode(domainEncoded, StandardCharsets.UTF_8.toString())

        ExploreFragmentContainer(
            domain = domain, navController = navController
        )
    }
}
