/*
 * Copies the source and explore URLs from the intent into the view model, looks up the book source
 * if needed, and then starts exploring.
 */
package io.legado.app.ui.ibrowser.reader.exporerShow

import android.content.Intent
import io.legado.app.data.appDb
import kotlinx.coroutines.CoroutineScope

internal suspend fun IntentSourceLoader(intent: Intent, model: MyExploreShowViewModel, scope: CoroutineScope) {
    val sourceUrl = intent.getStringExtra("sourceUrl")
                model.exploreUrl = intent.getStringExtra("exploreUrl")
                // A source that is already set is kept; with no sourceUrl extra, bookSource stays
                // as it was.
                if (model.bookSource == null && sourceUrl != null) {
                    model.bookSource = appDb.bookSourceDao.getBookSource(sourceUrl)
                }
                model.explore();
}
