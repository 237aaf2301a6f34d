/*
 * Loads book sources for a list of sites three at a time, each site in its own async coroutine. It
 * waits for each group, then inserts the non-null results. Progress is updated only when a worker
 * is given.
 */
package io.legado.app.ui.ibrowser.utils

import androidx.work.CoroutineWorker
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSourceSite
import io.legado.app.ui.ibrowser.global.BrowserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** 按站点分批拉取书源并写入数据库 */
class SourceSiteSyncJob(private val sourceSites: List<BookSourceSite>, private val worker: CoroutineWorker?) {
    /**
     * As an extension on CoroutineScope, the async children run in the caller's scope.
     */
    suspend operator fun CoroutineScope.invoke() {
        val size = sourceSites.size
        for (i in 0..<size step 3) {
            // Clamps the last batch: 7 sites give the ranges 0–3, 3–6 and 6–7.
            val endIndex = if (i + 3 > size) size else i + 3
            val seedsSublist = sourceSites.subList(i, endIndex)
            // 使用async并行加载数据
            val deferredList = seedsSublist.map {
                async {
                    SiteRuleLoader(it)()
                }
            }
            deferredList.awaitAll().filterNotNull().run {
                appDb.bookSourceDao.insert(*toTypedArray())
                // The coverage value is divided by 100, so a coverage of 40 sets progress to 0.4.
                worker?.run { BrowserState.setProgress(SiteRuleUtils.calculateDomainCoverage().toFloat() / 100) }
            }
        }
    }
}
