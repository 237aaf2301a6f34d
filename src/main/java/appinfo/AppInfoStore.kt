package appinfo

import android.content.pm.PackageInfo
import app.util.EpubUtils

object AppInfoStore {
    /** The app's package info (versionName and so on). */
    fun getAppInfo(): PackageInfo = EpubUtils.requireAppContext().let {
        it.packageManager.getPackageInfo(it.packageName, 0)
    }
}
