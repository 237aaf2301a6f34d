package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object HistoryBookmarkComposables {
      // Each lambda is built once at class load, and the integer keys must stay distinct so
      // Compose can tell the groups apart.
      val toolbarComposable: @Composable RowScope.() -> Unit = { ConfirmButtonText() }
      val menuComposable: @Composable RowScope.() -> Unit = { CancelButtonText() }
}
