package appinfo

import android.provider.Settings
import app.util.EpubUtils

object AppInfo {
    /** This device's Android ID, or "" when the system has none. */
    fun androidId(): String =
        Settings.Secure.getString(EpubUtils.requireAppContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
