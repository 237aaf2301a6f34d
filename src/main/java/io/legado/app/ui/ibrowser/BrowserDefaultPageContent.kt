/*
 * Renders BrowserMainScreen for the given default page key.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.runtime.Composable

@Composable
fun BrowserDefaultPageContent(defaultPage: String) {
    BrowserMainScreen(defaultPage)
}
