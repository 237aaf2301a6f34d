/*
 * Route body that shows BookshelfFragmentContainer, taking the animated scope and back-stack entry
 * that a navigation destination passes in.
 */
package io.legado.app.ui.ibrowser

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import io.legado.app.ui.browser.bookshelf.bookshelfContainer.BookshelfFragmentContainer

@Composable
fun BookshelfPageLambda(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    BookshelfFragmentContainer()
}
