package io.legado.app.ui.ibrowser.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.legado.app.data.appDb
import kotlinx.coroutines.coroutineScope

/**
 * Brings the book sites up to date: the backend's site list into book_source_sites, then the rules
 * of every site into book_sources, three at a time, with the progress in BrowserState.
 */
class SourceSiteSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        SiteListSyncer()()
        coroutineScope {
            with(SourceSiteSyncJob(appDb.bookSourceSiteDao.all(), this@SourceSiteSyncWorker)) { invoke() }
        }
        return Result.success()
    }

    companion object {
        /** Runs the sync once in the background, unless one is already waiting or running. */
        fun enqueue(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                "sourceSiteSync", ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<SourceSiteSyncWorker>().build()
            )
        }
    }
}
