package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.Composable

/**
 * Holds header text so it can be passed around as an object; renders it with DateHeader.
 */
class TextContentComposable(private val text: String) {
    @Composable
    operator fun invoke() {
        DateHeader(text)
    }
}
