/*
 * Handles an explore failure by passing it to printOnDebug and posting its message to
 * errorLiveData, which works from background threads.
 */
package io.legado.app.ui.ibrowser.reader.exporerShow

import io.legado.app.utils.msg
import io.legado.app.utils.printOnDebug
import kotlinx.coroutines.CoroutineScope

internal suspend fun ExploreErrorHandler(model: MyExploreShowViewModel, scope: CoroutineScope, e: Throwable) {
    e.printOnDebug();
    model.errorLiveData.postValue(e.msg);
}
