/*
 * Navigates to the web view route for the stored tab index, using the same route pattern as
 * CloseTabClick.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.navigation.NavHostController

class WebViewNavClick(
    private val navController: NavHostController,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("webview/nothingNothingNothing/$index")
    }
}
