/*
 * Composable content that builds the browser's navigation graph inside the scaffold's padding. It
 * registers six routes: search, a webview page taking a query and an index, a book site by domain,
 * bookshelf, web engine, and a merged history and bookmark page. The start destination is chosen
 * from defaultPage. Route handlers share the one NavHostController, and only the webview route
 * also receives the bottom sheet state.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import io.legado.app.ui.ibrowser.historyAndBookMark.MergeHistoryAndBookmark

class BrowserNavHostContent (
    private val navController:NavHostController,
    private val defaultPage:String,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState) : @Composable (PaddingValues) -> Unit {
    @Composable
    public override fun invoke(paddingValues: PaddingValues) {
        // Only the exact value "bookshelf" starts on the bookshelf; any other value, including an
        // empty one, starts on search.
        NavHost(navController = navController,
            startDestination = if (defaultPage == "bookshelf") "bookshelf" else "search",
            modifier = Modifier.padding(paddingValues)) {

            composable("search") { with(SearchRouteContent(navController = navController)) { SearchRouteContent(it) } }

            // Callers navigate with a path such as "webview/novel/2"; the index segment must be an
            // integer.
            composable(
                route = "webview/{searchQuery}/{index}",
                arguments = listOf(navArgument("searchQuery") { type = NavType.StringType },
                    navArgument("index") { type = NavType.IntType })
            ) { with(SearchWebViewRoute(navController = navController, bottomSheetScaffoldState = bottomSheetScaffoldState)) { SearchWebViewRoute(it) } }

            // domain fills one path segment, so a domain containing "/" must be encoded before
            // navigating.
            composable(
                route = "bookSite/{domain}",
                arguments = listOf(navArgument("domain") { type = NavType.StringType })
            ) {
                with(ExplorerRoute(navController = navController)) { ExplorerRoute(it) }
            }
            // bookshelf and webengine take no arguments and use content lambdas held by
            // MainComposables.
            composable(
                route = "bookshelf",
                content = MainComposables.bookshelfPage
            )

            composable(
                route = "webengine",
                content = MainComposables.webEnginePage
            )
            composable(
                route = "browserHistoryAndBookmark/{index}",
                arguments = listOf(navArgument("index") { type = NavType.IntType })
            )
                 {
                     backStackEntry ->
                    MergeHistoryAndBookmark(
                        pageIndex = backStackEntry.arguments?.getInt("index") ?: -1,
                        targetNav = WebViewRouteNavigator(navController)
                                            )
            }
        }
    }
}
