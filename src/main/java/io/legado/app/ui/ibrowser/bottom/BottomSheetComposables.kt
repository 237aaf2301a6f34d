/*
 * One close icon, wrapped once in a reusable composable lambda.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.runtime.Composable

object BottomSheetComposables {
    val closeIcon: @Composable () -> Unit = { CloseIconComposable() }
}
