/*
 * Sets NavType.StringType on the given argument builder when invoked.
 */
package io.legado.app.ui.ibrowser

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringArgTypeSetterAlt : ((NavArgumentBuilder) -> Unit) {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
