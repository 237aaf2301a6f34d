/*
 * Confirm button that passes the current title and url state values to onConfirm.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class BookmarkConfirmButton(
    private val onConfirm: (String, String) -> Unit,
    private val title: MutableState<String>,
    private val url: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // The values are read when the button is clicked, so the latest edits are the ones sent.
        Button(
            onClick = { onConfirm(title.value, url.value) },
            content = HistoryBookmarkComposables.confirmButtonText
        )
    }
}
