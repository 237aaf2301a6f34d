/*
 * Logs a content-page parse-complete marker through ContentLoader's log under its tag, with state
 * 1000.
 */
package io.legado.app.model

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.ContentParseDone(content: String) {
    ContentLoader.log(ContentLoader.tag, "︽正文页解析完成", state = 1000)
}
