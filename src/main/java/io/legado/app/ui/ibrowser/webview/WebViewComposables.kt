package io.legado.app.ui.ibrowser.webview

import androidx.compose.runtime.Composable

object WebViewComposables {
      // The four lambdas are built once at class load and reused.
      val searchIcon: @Composable () -> Unit = { SearchIconContent() }
      val clearIcon: @Composable () -> Unit = { ClearIconContent() }
      val goIcon: @Composable () -> Unit = { GoIconContent() }
      val refreshIcon: @Composable () -> Unit = { RefreshIconContent() }
}
