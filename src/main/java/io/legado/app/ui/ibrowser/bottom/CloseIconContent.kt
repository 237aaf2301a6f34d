/*
 * Draws the outlined close icon at 16 dp as a parameterless composable object, smaller than the 28
 * dp icons beside it.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CloseIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The "Delete" description is what accessibility services read for this icon.
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = "Delete",

            modifier = Modifier.size(16.dp))
    }
}
