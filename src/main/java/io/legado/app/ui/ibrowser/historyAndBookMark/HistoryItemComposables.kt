package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.runtime.Composable

object HistoryItemComposables {
      // A single shared instance, passed false, so it is not tracked for recomposition.
      val placeholderComposable: @Composable () -> Unit = MergeHistoryPlaceholderLambda
}
