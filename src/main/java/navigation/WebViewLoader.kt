package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.util.EpubUtils
import io.legado.app.data.appDb
import io.legado.app.ui.ibrowser.webview.PageType
import io.legado.app.ui.ibrowser.webview.UrlResult

/** A link into a book site of book_source_sites (by its host or base domain) shows that site; any other page is a page. */
fun classify(url: String): UrlResult {
    val host = Uri.parse(url).host ?: return UrlResult(PageType.TypePage, url)
    val domain = listOfNotNull(host, EpubUtils.getBaseDomain(url)).firstOrNull { appDb.bookSourceSiteDao.hasDomain(it) }
    return if (domain != null) UrlResult(PageType.TypeSite, domain) else UrlResult(PageType.TypePage, url)
}

/**
 * Handles the links that a web page opens and that the app knows, returning true: a book site goes to
 * the explorer through [onNavigateToExplore], a link of another app's scheme goes to that app. An
 * ordinary http(s) page returns false and is not loaded here: the WebView or its caller loads it.
 */
fun load(view: WebView?, url: String, context: Context, onNavigateToExplore: (String) -> Unit): Boolean {
    val scheme = Uri.parse(url).scheme?.lowercase()
    if (scheme != null && scheme != "http" && scheme != "https") {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        return true
    }
    val result = classify(url)
    if (result.type == PageType.TypeSite) {
        onNavigateToExplore(result.newUrl)
        return true
    }
    return false
}
