package io.legado.app.ui.ibrowser

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.reader.explorer.explorerContainer.ExploreFragmentContainer

class ExplorerRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.ExplorerRoute(navBackStackEntry: NavBackStackEntry) {
        // The domain arrives encoded in the route, and Navigation has already decoded it, e.g.
        // "a%2Fb" becomes "a/b". A missing argument gives an empty domain.
        val domain = navBackStackEntry.arguments?.getString("domain") ?: ""

        ExploreFragmentContainer(
            domain = domain, navController = navController
        )
    }
}
