/*
 * Logs a failure to read books for the explore list, with the exception's localized message added.
 */
package io.legado.app.ui.ibrowser.reader.exporerShow

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog

internal suspend fun ExploreListErrorHandler(collector: FlowCollector<*>, e: Throwable) {
    AppLog.put("发现列表界面获取书籍数据失败\n${e.localizedMessage}", e)
}
