/*
 * Picks a book-source query from the search key and ties its database flow to the fragment's view
 * lifecycle and to changes in the book_sources table. Each emitted list then goes through the
 * domain filter into the fragment's adapter. An exception that escapes building or collecting the
 * flow is reported over HTTP with the domain, a fail result and the device id, and is not
 * rethrown.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import androidx.lifecycle.Lifecycle
import appinfo.AppInfo
import io.legado.app.data.appDb
import io.legado.app.help.http.HttpHelper
import io.legado.app.utils.flowWithLifecycleAndDatabaseChange
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

internal class ExploreSourcesLoader(
    private val searchKey: String?,
    private val fragment: MyExploreFragment,
    private val domain: String
) {

    suspend fun load() {
        try {
            // A null or blank key lists all explore sources, and a key starting with "group:"
            // selects by group. Any other key is passed on as a search term.
            val exploreFlow = (if (searchKey.isNullOrBlank()) {
                appDb.bookSourceDao.flowExplore()
            } else {
                if (searchKey.startsWith("group:")) {
                    // For example, "group:Novel" gives the group name "Novel".
                    val key = searchKey.substringAfter("group:")
                    appDb.bookSourceDao.flowGroupExplore(key)
                } else {
                    appDb.bookSourceDao.flowExplore(searchKey)
                }
            }).let { flow ->
                flow.flowWithLifecycleAndDatabaseChange(
                    fragment.viewLifecycleOwner.lifecycle,
                    Lifecycle.State.RESUMED,
                    "book_sources"
                )
            }.catch {
            }.conflate()
                .flowOn(IO)

            exploreFlow.collect(BookSourceDomainCollector(fragment, domain))
        } catch (_: Exception) {
            HttpHelper.report(
                "reportrule", mapOf(
                    "url" to domain,
                    "result" to "fail",
                    "androidId" to AppInfo.androidId()
                )
            )
        }
    }
}
