/*
 * Handles a failed explore update by sending a failure report for the domain, with the device's
 * Android id, and logging the exception.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import appinfo.AppInfo
import logging.AppLog
import io.legado.app.help.http.HttpHelper

class ExploreUpdateErrorLambda(private val domain: String) {
    suspend operator fun invoke(e: Throwable) {
        HttpHelper.report("reportrule", mapOf("url" to domain, "result" to "fail", "androidId" to AppInfo.androidId()))
        AppLog.put("发现界面更新数据出错", e)
    }
}
