/*
 * Sets a navigation argument's type to text, for use as a navArgument builder block.
 */
package io.legado.app.ui.ibrowser

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringArgTypeSetter : ((NavArgumentBuilder) -> Unit) {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
