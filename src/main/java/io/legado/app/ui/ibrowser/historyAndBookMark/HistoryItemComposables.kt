/*
 * Keeps the merged-history placeholder lambda in one object property, so callers reuse it.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.Composable

object HistoryItemComposables {
      // A single shared instance.
      val placeholderComposable: @Composable () -> Unit = MergeHistoryPlaceholderLambda
}
