package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each tab lambda is created once at class load and shared. Every field here passes a distinct
 * integer key, and new fields should keep theirs distinct too.
 */
object BottomNavComposables {
    val homeTabComposable: @Composable () -> Unit = BackIconComposable
    val shelfTabComposable: @Composable () -> Unit = { ForwardIconContent() }
    val findTabComposable: @Composable () -> Unit = { HomeIconContent() }
    val mineTabComposable: @Composable RowScope.() -> Unit = { BookBadgeTextContent(this) }
    val tabIndicatorComposable: @Composable BoxScope.() -> Unit = { BadgedBoxContent(this) }
    val tabBadgeComposable: @Composable () -> Unit = { SettingsIconContent() }
}
