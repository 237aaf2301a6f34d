/*
 * Holds a painter and, when invoked in composition, renders SearchLogo with it.
 */
package io.legado.app.ui.ibrowser.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

class SearchLogoRecomposeLambda(private val painter: Painter) {

    @Composable
    operator fun invoke() = SearchLogo(painter)
}
