/*
 * Provides the fixed cancel label as row content for a button's RowScope slot.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.CancelButtonText() {
    Text("取消")
}
