/*
 * Draws the outlined downward-arrow Material icon, with "Close" as its content description for
 * accessibility.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun CloseIconComposable() {
    Icon(
        imageVector = Icons.Outlined.KeyboardArrowDown,
        contentDescription = "Close"
    )
}
