package io.legado.app.ui.ibrowser

import androidx.compose.runtime.Composable

/**
 * Wraps the whole activity UI so every screen gets the search bar theme.
 */
@Composable
fun BrowserActivityContent(activity: io.legado.app.ui.ibrowser.BrowserComposeActivity) {
    io.legado.app.ui.ibrowser.search.ui.theme.SearchBarComposeTheme {
        io.legado.app.ui.ibrowser.BrowserActivityLambda(activity)()
    }
}
