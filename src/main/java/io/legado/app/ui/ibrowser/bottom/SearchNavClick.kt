/*
 * Click handler that sends the given controller to the search route.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.navigation.NavHostController

class SearchNavClick(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("search")
    }
}
