/*
 * Runs SourceSiteSyncWorker once, directly, against StandInServer, and checks what it writes to
 * the database. The checks cover the domains of the site list, the sources read from each site's
 * rules, the progress flow reaching 1, and that both backend calls went over https. With the
 * backend unreachable, the worker still returns success and leaves both tables as they were.
 */
package io.legado.app.ui.ibrowser.utils

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import io.legado.app.data.appDb
import io.legado.app.ui.ibrowser.global.BrowserState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer

@RunWith(RobolectricTestRunner::class)
class SourceSiteSyncWorkerTest {

    /**
     * doWork suspends, so it runs in runBlocking; a new worker is built for each call.
     */
    private fun sync() = runBlocking {
        TestListenableWorkerBuilder<SourceSiteSyncWorker>(ApplicationProvider.getApplicationContext()).build().doWork()
    }

    @After
    fun backendBack() {
        StandInServer.reachable = true
    }

    @Test
    fun storesTheSiteListAndEachSitesDecryptedRules() {
        StandInServer.start()
        assertEquals(ListenableWorker.Result.success(), sync())
        // Sorted so that the check does not depend on the order in which allDomains returns them.
        assertEquals(listOf("books.example", "novels.example"), appDb.bookSourceSiteDao.allDomains().sorted())
        // The first value of the flow is the table as it is now.
        val sources = runBlocking { appDb.bookSourceDao.flowAll().first() }
        assertTrue(
            sources.map { it.bookSourceUrl to it.domain }
                .containsAll(listOf("https://www.books.example" to "books.example", "https://www.novels.example" to "novels.example"))
        )
        // The rule's exploreUrl is stored as the rule gives it.
        assertEquals("Latest::https://www.books.example/latest", sources.first { it.bookSourceUrl == "https://www.books.example" }.exploreUrl)
        // Progress ends at 1f once the sync is done.
        assertEquals(1f, BrowserState.progressFlow.value)
        // The site list and the rules come over TLS.
        assertTrue(StandInServer.requests.containsAll(listOf("https://backend.example/api/v1/getsitelist2", "https://backend.example/api/v1/getrulebyid2")))
    }

    @Test
    fun anUnreachableBackendChangesNothing() {
        StandInServer.start()
        StandInServer.reachable = false
        // The tables are read before the sync so that they can be compared after it.
        val sites = appDb.bookSourceSiteDao.all()
        val sources = runBlocking { appDb.bookSourceDao.flowAll().first() }
        // An unreachable backend still yields success.
        assertEquals(ListenableWorker.Result.success(), sync())
        assertEquals(sites, appDb.bookSourceSiteDao.all())
        assertEquals(sources, runBlocking { appDb.bookSourceDao.flowAll().first() })
    }
}
