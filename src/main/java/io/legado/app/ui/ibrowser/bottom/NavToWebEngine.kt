package io.legado.app.ui.ibrowser.bottom

import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.global.BrowserState

/**
 * Opens the web engine route, then hides the sheet.
 */
class NavToWebEngine(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("webengine")
        BrowserState.hideSheet()
    }
}
