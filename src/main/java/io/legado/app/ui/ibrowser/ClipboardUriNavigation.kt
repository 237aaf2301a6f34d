/*
 * Navigates to a fixed webview route with index -1, but only when the clipboard string is longer
 * than five characters.
 */
package io.legado.app.ui.ibrowser

import androidx.navigation.NavHostController

class ClipboardUriNavigation(private val clipBoardUri: String, private val navController: NavHostController) {
    suspend fun invoke() {
        if (clipBoardUri.length > 5) {
            navController.navigate("webview/__FromGlobalConfig__/-1")
        }
    }
}
