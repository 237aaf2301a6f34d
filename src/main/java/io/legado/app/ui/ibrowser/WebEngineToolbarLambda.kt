package io.legado.app.ui.ibrowser

import androidx.compose.runtime.Composable

/**
 * Draws the selector with nothing taken from the scope or entry.
 */
@Composable
fun WebEngineToolbarLambda(
    scope: androidx.compose.animation.AnimatedContentScope,
    entry: androidx.navigation.NavBackStackEntry
) {
    io.legado.app.ui.ibrowser.webEngine.SearchEngineSelectorScreen(
    )
}
