/*
 * Sends the throwable's stack trace text to ContentLoader's log under its tag, with state -1.
 */
package io.legado.app.model

import io.legado.app.utils.stackTraceStr
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.ContentParseError(it: Throwable) {
    ContentLoader.log(ContentLoader.tag, it.stackTraceStr, state = -1)
}
