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

    /** The reader's font file; empty for the system typeface of [systemTypefaces]. */
    var readFont: String
        get() = prefs.getString("readFont", null).orEmpty()
        set(value) = prefs.edit().putString("readFont", value).apply()

    /** Whether the reader takes up the reading position that the shelf keeps for its book. */
    val syncBookProgress: Boolean
        get() = prefs.getBoolean("syncBookProgress", false)

    /** Drops a reader font whose file is gone, so the reader falls back to the system typeface. */
    fun checkReadConfig() {
        if (readFont.isNotEmpty() && !java.io.File(readFont).isFile) readFont = ""
    }

    /** Which of R.array.system_typefaces the reader uses without a font file: 0 default, 1 serif, 2 monospace. */
    val systemTypefaces: Int
        get() = prefs.getInt("system_typefaces", 0)

    /** How the bookshelf shows its books: 0 a list, anything else a grid. */
    val bookshelfLayout: Int
        get() = prefs.getInt("bookshelfLayout", 0)

    /** The order of the bookshelf: 0 by reading time, 1 by update time, 2 by name, 3 by hand, 4 by the later of both times. */
    val bookshelfSort: Int
        get() = prefs.getInt("bookshelfSort", 0)

    /** Where the app is downloaded: the update URL that the remote config gave (BrowserState.loadUpdateUrl). */
    fun downloadUrl(): String = appDb.userConfigDao.getValueByItemName("updateurl") ?: ""
}
