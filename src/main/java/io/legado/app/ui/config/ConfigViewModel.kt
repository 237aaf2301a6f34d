package io.legado.app.ui.config

import android.app.Application
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.lifecycle.AndroidViewModel

/** The settings' clean-up actions. */
class ConfigViewModel(application: Application) : AndroidViewModel(application) {

    /** Deletes the app's cache files. */
    fun clearCache() {
        getApplication<Application>().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Deletes what web pages stored: the WebView cache, storage and cookies. */
    fun clearWebViewData() {
        WebView(getApplication()).apply { clearCache(true); destroy() }
        WebStorage.getInstance().deleteAllData()
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }
}
