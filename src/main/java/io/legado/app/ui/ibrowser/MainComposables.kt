package io.legado.app.ui.ibrowser

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Each ComposableLambda is built once at class load, and every caller shares it.
 */
object MainComposables {
    val titleComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { BookshelfPageLambda(this, it) }
    val contentComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { WebEngineToolbarLambda(this, it) }
}
