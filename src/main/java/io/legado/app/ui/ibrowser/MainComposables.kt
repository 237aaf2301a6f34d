package io.legado.app.ui.ibrowser

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Each lambda is built once at class load, and every caller shares it.
 */
object MainComposables {
    val bookshelfPage: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { BookshelfPageLambda(this, it) }
    val webEnginePage: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { WebEnginePageLambda(this, it) }
}
