package io.legado.app.help.config

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

object ThemeConfig {
    /** Puts the app in night or day mode as AppConfig.isNightTheme says; open activities are recreated. */
    fun applyDayNight(context: Context) {
        AppCompatDelegate.setDefaultNightMode(
            if (AppConfig.isNightTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
