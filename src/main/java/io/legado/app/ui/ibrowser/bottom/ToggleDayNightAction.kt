package io.legado.app.ui.ibrowser.bottom

import android.content.Context
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ThemeConfig
import io.legado.app.ui.ibrowser.global.BrowserState

/**
 * Flips AppConfig.isNightTheme, applies day/night to the context, then calls
 * BrowserState.hideSheet.
 */
fun toggleDayNightAction(context : Context): () -> Unit = {
    AppConfig.isNightTheme = !AppConfig.isNightTheme
    ThemeConfig.applyDayNight(context)
    BrowserState.hideSheet()
}
