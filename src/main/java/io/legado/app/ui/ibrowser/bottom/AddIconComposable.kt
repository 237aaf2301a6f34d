/*
 * Draws the outlined plus icon from Material icons, with "Add" as its content description for
 * accessibility.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun AddIconComposable() {
    Icon(
        imageVector = Icons.Outlined.Add,
        contentDescription = "Add"
    )
}
