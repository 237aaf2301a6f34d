/*
 * Stand-in for the WebView engine under Robolectric, where a WebView renders nothing and calls no
 * client callbacks: loadUrl fetches the page over HTTP and calls the view's WebViewClient as a
 * WebView would (onPageStarted, then onPageFinished with the page's <title>, or onReceivedError),
 * and a redirect or a tapped link (followLink) goes through shouldOverrideUrlLoading first. It
 * keeps the back/forward list of the pages loaded, as goBack and goForward walk it.
 * Registered for every Robolectric run in src/test/resources/robolectric.properties.
 */
package stubs

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL

@Implements(WebView::class)
class ShadowPageLoadingWebView : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView
    private var pageTitle: String? = null
    private val pages = ArrayList<String>()
    private var current = -1

    @Implementation
    override fun loadUrl(url: String) {
        // A new page drops the pages ahead of the current one.
        while (pages.size > current + 1) pages.removeAt(pages.lastIndex)
        pages += url
        current = pages.lastIndex
        load(url)
    }

    @Implementation
    override fun getUrl(): String? = pages.getOrNull(current)

    @Implementation
    override fun canGoBack() = current > 0

    @Implementation
    override fun goBack() {
        if (canGoBack()) load(pages[--current])
    }

    @Implementation
    override fun canGoForward() = current < pages.lastIndex

    @Implementation
    override fun goForward() {
        if (canGoForward()) load(pages[++current])
    }

    private fun load(url: String) {
        super.loadUrl(url)
        val client = webViewClient ?: return
        pageTitle = null
        client.onPageStarted(view, url, null)
        val page = runCatching { fetch(url) }
        Handler(Looper.getMainLooper()).post {
            val loaded = page.getOrElse {
                @Suppress("DEPRECATION")
                client.onReceivedError(view, WebViewClient.ERROR_CONNECT, it.message, url)
                return@post
            }
            if (loaded.redirect != null) {
                followLink(loaded.redirect)
            } else {
                pageTitle = loaded.title
                client.onPageFinished(view, url)
            }
        }
    }

    @Implementation
    override fun getTitle(): String? = pageTitle ?: super.getTitle()

    /** A tap on a link of the page: the client may take it, else the view loads it. */
    fun followLink(url: String) {
        @Suppress("DEPRECATION")
        if (webViewClient?.shouldOverrideUrlLoading(view, url) != true) view.loadUrl(url)
    }

    private class Page(val title: String?, val redirect: String?)

    private fun fetch(url: String): Page {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        try {
            if (connection.responseCode in 300..399) {
                return Page(null, URL(URL(url), connection.getHeaderField("Location")).toString())
            }
            if (connection.responseCode >= 400) error("HTTP ${connection.responseCode} for $url")
            val html = connection.inputStream.bufferedReader().use { it.readText() }
            val title = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                .find(html)?.groupValues?.get(1)?.trim()
            return Page(title, null)
        } finally {
            connection.disconnect()
        }
    }
}
