/*
 * Shows the search page top bar, driven by a SearchPageModel that is kept across recompositions
 * and rebuilt only when navController changes.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.search.SearchPageModel

@Composable
fun SearchPageContent(navController: NavHostController) {
    val viewModel = remember(navController) { SearchPageModel(navController) }
    WebViewTopBar(viewModel)
}
