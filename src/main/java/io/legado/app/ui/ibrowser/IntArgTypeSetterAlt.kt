/*
 * Sets a navigation argument's type to NavType.IntType when called as a builder block.
 */
package io.legado.app.ui.ibrowser

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IntArgTypeSetterAlt : ((NavArgumentBuilder) -> Unit) {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
    }
}
