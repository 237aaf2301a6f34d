/*
 * Renders the current update log as themed body text; it reads the MutableState value during
 * composition, so assigning a new log recomposes the text.
 */
package io.legado.app.ui.ibrowser.about.update

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class UpdateLogText(val updateLog: MutableState<String>) {
    @Composable
    operator fun invoke() {
        Text(
            text = updateLog.value,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
