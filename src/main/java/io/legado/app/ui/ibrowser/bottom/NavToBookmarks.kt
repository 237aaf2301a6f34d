package io.legado.app.ui.ibrowser.bottom

import androidx.navigation.NavHostController
import io.legado.app.ui.ibrowser.global.BrowserState

/**
 * Function object that opens the history/bookmark route with argument 0, then hides the sheet.
 */
class NavToBookmarks(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("browserHistoryAndBookmark/0")
        BrowserState.hideSheet()
    }
}
