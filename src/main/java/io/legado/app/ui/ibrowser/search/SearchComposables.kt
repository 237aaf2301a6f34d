package io.legado.app.ui.ibrowser.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object SearchComposables {
      // Both lambdas are created once at class load and shared; their keys must differ.
      val searchScreenComposable: @Composable () -> Unit = { SearchIconLambda() }
      val suggestionComposable: @Composable (PaddingValues) -> Unit = { ContentPaddingLambda(it) }
}
