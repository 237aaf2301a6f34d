/*
 * Renders a single fixed character as a row-scoped Text, used as the book badge label, with its
 * accessibility text set by BookshelfDescriptionSemantics.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object BookBadgeTextContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope : RowScope,
    ) {
        // mergeDescendants = false keeps this node's own semantics rather than merging children
        // into it.
        Text(
            text = "书",
            modifier = Modifier.semantics(mergeDescendants = false, properties = BookshelfDescriptionSemantics)
        )
    }
}
