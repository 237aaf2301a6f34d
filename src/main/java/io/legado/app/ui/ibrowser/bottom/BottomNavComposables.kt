/*
 * Bottom-navigation icons and badges are held as object properties, so each lambda is allocated
 * once and the same instance goes to every caller.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each tab lambda is created once at class load and shared.
 */
object BottomNavComposables {
    val backIcon: @Composable () -> Unit = BackIconComposable
    val forwardIcon: @Composable () -> Unit = { ForwardIconContent() }
    val homeIcon: @Composable () -> Unit = { HomeIconContent() }
    /**
     * The receiver scope is passed on as this, since the content functions take it as an argument.
     */
    val bookBadgeText: @Composable RowScope.() -> Unit = { BookBadgeTextContent(this) }
    val bookBadge: @Composable BoxScope.() -> Unit = { BadgedBoxContent(this) }
    val settingsIcon: @Composable () -> Unit = { SettingsIconContent() }
}
