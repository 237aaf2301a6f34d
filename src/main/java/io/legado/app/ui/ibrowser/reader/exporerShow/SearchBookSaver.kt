/*
 * Publishes a fetched page of search books, stores them in the database, and then advances the
 * model's page counter for the next request.
 */
package io.legado.app.ui.ibrowser.reader.exporerShow

import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import kotlinx.coroutines.CoroutineScope

internal suspend fun SearchBookSaver(model: MyExploreShowViewModel, scope: CoroutineScope, list: List<SearchBook>) {
    model.booksData.postValue(list);
                appDb.searchBookDao.insert(*list.toTypedArray());
                model.page++;
}
