/*
 * Draws the given painter as an icon; the text serves only as its content description and is never
 * shown.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun IconWithTextComposable(painter: Painter, text: String) {
    Icon(
        painter = painter,
        contentDescription = text
    )
}
