/*
 * Marks a navigation argument as an integer, with a shape that fits a navArgument builder block.
 */
package io.legado.app.ui.ibrowser

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IntArgTypeSetter : ((NavArgumentBuilder) -> Unit) {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
    }
}
