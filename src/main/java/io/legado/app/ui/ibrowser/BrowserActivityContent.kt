/*
 * Sets the activity's Compose content by placing the UI that BrowserActivityLambda builds for it
 * inside SearchBarComposeTheme.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.runtime.Composable
import io.legado.app.ui.ibrowser.search.ui.theme.SearchBarComposeTheme

@Composable
fun BrowserActivityContent(activity: BrowserComposeActivity) {
    SearchBarComposeTheme {
        BrowserActivityLambda(activity)()
    }
}
