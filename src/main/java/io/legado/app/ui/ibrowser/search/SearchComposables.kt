package io.legado.app.ui.ibrowser.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object SearchComposables {
      // Both lambdas are created once at class load and shared.
      val searchIcon: @Composable () -> Unit = { SearchIconLambda() }
      val emptyContent: @Composable (PaddingValues) -> Unit = { ContentPaddingLambda(it) }
}
