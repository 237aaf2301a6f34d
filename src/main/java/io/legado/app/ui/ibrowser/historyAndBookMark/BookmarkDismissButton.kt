/*
 * Cancel button that calls onDismiss directly on click, labelled with the shared cancel text from
 * HistoryBookmarkComposables.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

class BookmarkDismissButton(
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = onDismiss,
            content = HistoryBookmarkComposables.cancelButtonText
        )
    }
}
