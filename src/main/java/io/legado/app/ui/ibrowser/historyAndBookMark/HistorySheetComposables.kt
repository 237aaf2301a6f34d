/*
 * Clear and edit icons that reuse existing lambda values directly instead of wrapping them again.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.Composable

object HistorySheetComposables {
      val clearIcon: @Composable () -> Unit = BookmarkClearIconLambda
      val editIcon: @Composable () -> Unit = BookmarkEditIconLambda
}
