package io.legado.app.ui.browser

import android.app.Application
import io.legado.app.base.BaseViewModel
import io.legado.app.exception.NoStackTraceException
import io.legado.app.help.config.AppConfig
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** The model of a web page screen: the page's URL and its source. */
class WebViewModel(application: Application) : BaseViewModel(application) {
    var baseUrl = ""
    var html: String? = null

    companion object {
        private val client by lazy { OkHttpClient() }

        /** Reads the source of the page [url] into [model] and returns it. */
        @JvmStatic
        suspend fun execute(model: WebViewModel, url: String): String = withContext(IO) {
            val request = Request.Builder().url(url).header("User-Agent", AppConfig.userAgent).build()
            client.newCall(request).execute().use {
                if (!it.isSuccessful) throw NoStackTraceException("${it.code} $url")
                it.body!!.string()
            }.also {
                model.baseUrl = url
                model.html = it
            }
        }
    }
}
