package io.legado.app.utils

import android.content.Context

object DialogUtils {
    /** The app's version name. */
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
