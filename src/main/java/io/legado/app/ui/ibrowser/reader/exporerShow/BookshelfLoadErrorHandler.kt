/*
 * Writes a failed bookshelf-data load and its throwable to the app log.
 */
package io.legado.app.ui.ibrowser.reader.exporerShow

import kotlinx.coroutines.CoroutineScope
import logging.AppLog

internal suspend fun BookshelfLoadErrorHandler(scope: CoroutineScope, e: Throwable) {
    AppLog.put("加载书架数据失败", e);
}
