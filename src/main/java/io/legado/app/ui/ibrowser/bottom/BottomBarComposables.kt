/*
 * Close and add icon content, each wrapped once in a shared composable lambda.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.runtime.Composable

object BottomBarComposables {
    val closeIcon: @Composable () -> Unit = { CloseIconContent() }
    val addIcon: @Composable () -> Unit = { AddIconComposable() }
}
