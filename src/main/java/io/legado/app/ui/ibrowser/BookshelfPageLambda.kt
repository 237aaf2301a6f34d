package io.legado.app.ui.ibrowser

import androidx.compose.runtime.Composable

/**
 * Draws the container with nothing taken from the scope or entry.
 */
@Composable
fun BookshelfPageLambda(
    scope: androidx.compose.animation.AnimatedContentScope,
    entry: androidx.navigation.NavBackStackEntry
) {
    io.legado.app.ui.browser.bookshelf.bookshelfContainer.BookshelfFragmentContainer()
}
