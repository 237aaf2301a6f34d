/*
 * Runs RuleSourceFetcher for one site's id on the IO dispatcher and returns its BookSource or
 * null.
 */
package io.legado.app.ui.ibrowser.utils

import io.legado.app.data.entities.BookSourceSite
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

/** 站点规则加载器 */
class SiteRuleLoader(private val site: BookSourceSite) {
    suspend operator fun invoke() = withContext(IO) {
        RuleSourceFetcher(site.id).invoke()
    }
}
