package io.legado.app.ui.ibrowser.about.update

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each lambda is built once at class load, and every caller shares it.
 */
object UpdateComposables {
    val laterButtonText: @Composable () -> Unit = { Text("下次再说") }
    val updateNowButtonText: @Composable () -> Unit = { Text("立即更新") }
}
