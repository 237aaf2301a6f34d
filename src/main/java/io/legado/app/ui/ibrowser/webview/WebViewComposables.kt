package io.legado.app.ui.ibrowser.webview

import androidx.compose.runtime.Composable

object WebViewComposables {
      // The four lambdas are built once at class load and reused, and each key is distinct so
      // Compose keeps their groups separate.
      val urlBarComposable: @Composable () -> Unit = { SearchIconContent() }
      val loadingComposable: @Composable () -> Unit = { ClearIconContent() }
      val progressComposable: @Composable () -> Unit = { GoIconContent() }
      val errorComposable: @Composable () -> Unit = { RefreshIconContent() }
}
