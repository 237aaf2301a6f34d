/*
 * A Material Refresh icon, 20 dp in size and tinted with the theme's onBackground color, called as
 * RefreshIconContent() through its invoke operator.
 */
package io.legado.app.ui.ibrowser.webview

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RefreshIconContent {
    @Composable
    operator fun invoke() {
        // The content description gives accessibility services a spoken label for the refresh
        // action.
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Refresh",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
    }
}
