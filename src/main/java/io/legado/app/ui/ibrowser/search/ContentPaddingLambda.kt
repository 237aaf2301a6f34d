/*
 * A composable callable that accepts padding values and draws nothing.
 */
package io.legado.app.ui.ibrowser.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ContentPaddingLambda {

    @Composable
    operator fun invoke(paddingValue: PaddingValues) { }
}
