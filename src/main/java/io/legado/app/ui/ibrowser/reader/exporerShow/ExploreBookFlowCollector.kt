/*
 * Keeps the explore view model's bookshelf in step with the database by turning every book list it
 * emits into a list of book URLs.
 */
package io.legado.app.ui.ibrowser.reader.exporerShow

import io.legado.app.data.appDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ExploreBookFlowCollector(model: MyExploreShowViewModel, scope: CoroutineScope) {
    // mapLatest drops an unfinished mapping when a newer list arrives; after an upstream error,
    // catch logs it and the flow ends, so later database changes no longer reach the model.
    appDb.bookDao.flowAll()
                .mapLatest { books -> books.map { it.bookUrl } }
                .catch { ExploreListErrorHandler(this, it) }
                .collect { model.updateBookshelf(it) }
}
