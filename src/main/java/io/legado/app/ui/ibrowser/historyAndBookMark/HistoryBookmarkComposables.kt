package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object HistoryBookmarkComposables {
      // Each lambda is built once at class load.
      val confirmButtonText: @Composable RowScope.() -> Unit = { ConfirmButtonText() }
      val cancelButtonText: @Composable RowScope.() -> Unit = { CancelButtonText() }
}
