package io.legado.app.help.config

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.util.EpubUtils

/** The app's default preferences, for Java callers (Kotlin reads them through AppConfig). */
class ConfigHolder private constructor() {
    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(EpubUtils.requireAppContext())

    companion object {
        @JvmField
        val instance = ConfigHolder()
    }
}
