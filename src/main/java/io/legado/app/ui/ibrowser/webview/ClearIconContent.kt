/*
 * A Material Clear icon, 20 dp in size and tinted with the theme's onBackground color, called as
 * ClearIconContent() through its invoke operator.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ClearIconContent {
    @Composable
    operator fun invoke() {
        // The content description gives accessibility services a spoken label for the clear
        // action.
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "Clear",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
    }
}
