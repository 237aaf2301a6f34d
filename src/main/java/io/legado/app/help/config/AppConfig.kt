package io.legado.app.help.config

import android.content.SharedPreferences
import android.webkit.WebSettings
import androidx.preference.PreferenceManager
import app.util.EpubUtils
import io.legado.app.data.appDb

/** The app's settings, kept in its default preferences. */
object AppConfig {
    private val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(EpubUtils.requireAppContext())

    var isNightTheme: Boolean
        get() = prefs.getBoolean("isNightTheme", false)
        set(value) = prefs.edit().putBoolean("isNightTheme", value).apply()

    /** The one the settings store under "userAgent", else the system WebView's. */
    val userAgent: String
        get() = prefs.getString("userAgent", null)?.takeIf { it.isNotBlank() }
            ?: WebSettings.getDefaultUserAgent(EpubUtils.requireAppContext())

    /** Where the app is downloaded: the update URL that the remote config gave (BrowserState.loadUpdateUrl). */
    fun downloadUrl(): String = appDb.userConfigDao.getValueByItemName("updateurl") ?: ""
}
