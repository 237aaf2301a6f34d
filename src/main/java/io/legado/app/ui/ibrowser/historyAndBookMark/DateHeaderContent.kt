package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.Composable

/**
 * Holds a date header's text so it can be passed around as an object; renders it with DateHeader.
 */
class DateHeaderContent(private val text: String) {
    @Composable
    operator fun invoke() {
        DateHeader(text)
    }
}
