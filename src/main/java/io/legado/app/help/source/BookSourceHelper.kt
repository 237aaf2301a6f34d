package io.legado.app.help.source

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.ibrowser.utils.SiteRuleUtils
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import java.net.URI

/** The book sources of a page's site. */
object BookSourceHelper {
    /** The sources of [url]'s host, else of its last two labels (a site's other hosts). */
    @JvmStatic
    suspend fun lookup(url: String): List<BookSource> = withContext(IO) {
        val host = runCatching { URI(url).host }.getOrNull() ?: return@withContext emptyList()
        appDb.bookSourceDao.findBookSourceByDomainPattern(host).ifEmpty {
            appDb.bookSourceDao.findBookSourceByDomainPattern(host.split(".").takeLast(2).joinToString("."))
        }
    }

    /** The sources of [url]'s site with their rules fetched again from the backend. */
    @JvmStatic
    suspend fun process(url: String): List<BookSource> {
        lookup(url).map { it.domain }.distinct().forEach { SiteRuleUtils.downloadRuleForDomain(it) }
        return lookup(url)
    }
}
