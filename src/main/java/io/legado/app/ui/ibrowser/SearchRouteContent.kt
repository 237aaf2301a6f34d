/*
 * Renders the search page for its route. Only the navigation controller is passed on, and no route
 * arguments are read.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.search.SearchPageScreen

class SearchRouteContent(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.SearchRouteContent(navBackStackEntry: NavBackStackEntry) {
        SearchPageScreen(
            navController
        )
    }
}
