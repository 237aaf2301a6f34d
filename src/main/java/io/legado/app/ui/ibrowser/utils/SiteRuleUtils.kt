package io.legado.app.ui.ibrowser.utils

import io.legado.app.data.appDb

object SiteRuleUtils {
    /** The backend's decryption, as [io.legado.app.ui.ibrowser.utils.decrypt] does it. */
    fun decrypt(data: ByteArray): String = io.legado.app.ui.ibrowser.utils.decrypt(data)

    /** How many of the sites of book_source_sites have their rules in book_sources, in percent (0 with no site). */
    fun calculateDomainCoverage(): Int {
        val sites = appDb.bookSourceSiteDao.allDomains().toSet()
        if (sites.isEmpty()) return 0
        val covered = appDb.bookSourceDao.allDomains().toSet().intersect(sites).size
        return covered * 100 / sites.size
    }

    /** Fetches the rules of the site of [domain] again and stores them. */
    suspend fun downloadRuleForDomain(domain: String) {
        appDb.bookSourceSiteDao.getSiteByDomain(domain)?.let { SiteRuleLoader(it)() }?.let { appDb.bookSourceDao.insert(it) }
    }
}
