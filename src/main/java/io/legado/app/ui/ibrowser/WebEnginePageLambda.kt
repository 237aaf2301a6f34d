/*
 * Route body that shows SearchEngineSelectorScreen, taking the animated scope and back-stack entry
 * that a navigation destination passes in.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import io.legado.app.ui.ibrowser.webEngine.SearchEngineSelectorScreen

@Composable
fun WebEnginePageLambda(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    SearchEngineSelectorScreen(
    )
}
