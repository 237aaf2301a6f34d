/*
 * Fetches the latest release record as JSON, decides whether it is newer than the installed
 * version, and turns it into an UpdateInfo whose download link is built on the configured update
 * host rather than taken straight from the release. Every failure, including the case where the
 * app is already up to date, leaves as a NoStackTraceException that carries only a message, so
 * callers learn the outcome from the message text.
 */
package io.legado.app.ui.ibrowser.about.update

import app.util.EpubUtils
import io.legado.app.exception.NoStackTraceException
import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.ui.ibrowser.utils.decompressedBody
import io.legado.app.utils.DialogUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

suspend fun checkForUpdate(): UpdateInfo {
    var response: Response? = null
    try {
        val request = Request.Builder()
            .url("https://api.github.com/repos/example-owner/release/releases/latest")
            .addHeader("User-Agent", "Mozilla/5.0")
            .addHeader("Accept-Encoding", "gzip, deflate, br")
            .addHeader("Connection", "keep-alive")
            .addHeader("Accept", "*/*")
            .addHeader("Content-Type", "application/x-javascript; charset=UTF-8")
            .build()

        // execute() blocks the calling thread until the response arrives; the response is declared
        // outside try so that finally can close it.
        response = OkHttpClient.Builder().build().newCall(request).execute()

        val inputStream = response.body?.byteStream()
        // The request advertises gzip, deflate and br, so the body is unpacked according to the
        // Content-Encoding header before it is decoded as UTF-8.
        val reader = BufferedReader(InputStreamReader(decompressedBody(inputStream, response.header("Content-Encoding")), Charset.forName("UTF-8")))

        val content = reader.use { it.readText() }
        val cloudVersionInfo = JSONObject(content)
        val cloudVersionName = cloudVersionInfo.optString("tag_name")
        if (cloudVersionName.isBlank()) {
            throw NoStackTraceException("无法获取标签tag")
        }
        if (!MyAppUpdateGitHub.NeedUpdate(cloudVersionName)) {
            throw NoStackTraceException("当前已是最新版本:" + cloudVersionName + "，https://api.github.com/repos/example-owner/release/releases/latest，" + MyAppUpdateGitHub.getPackageVersion())
        }
        val needForcedUpdate = MyAppUpdateGitHub.NeedForcedUpdate()
        val updateLog = cloudVersionInfo.optString("body")
        if (updateLog.isBlank()) {
            throw NoStackTraceException("服务端错误：格式错误")
        }
        val assets = cloudVersionInfo.optJSONArray("assets")
        val updateInfo = assets?.let {
            for (i in 0 until it.length()) {
                val value = it.getJSONObject(i)
                val name = value.optString("name")
                val matchedValue = DialogUtils.getAppVersion(EpubUtils.requireAppContext())
                // Only the first asset named iBrowser_<installed version>_…apk is used and later
                // ones are skipped; if none matches, the loop falls through to the throw below.
                if (name.matches(Regex("iBrowser_${matchedValue}_.*?apk\$"))) {
                    val oldUpdateUrl = value.optString("browser_download_url")
                    if (oldUpdateUrl.isNotEmpty()) {
                        // Takes the last path segment, or the whole URL if it has no slash: a link
                        // ending in /b.apk with tag v2 gives <update base>/v2/b.apk.
                        val apkName = oldUpdateUrl.substringAfterLast('/', oldUpdateUrl)
                        val url = BrowserState.loadUpdateUrl()
                        return@let UpdateInfo(cloudVersionName, updateLog, "${url}/${cloudVersionName}/$apkName",name,needForcedUpdate)
                    } else {
                        // An empty download link still yields an UpdateInfo, but its url is empty,
                        // and StartDownloadAction then does nothing.
                        return@let UpdateInfo(cloudVersionName, updateLog, "",name,needForcedUpdate)
                    }
                }
            }
            throw NoStackTraceException("服务端错误：asset为空")
        } ?: throw NoStackTraceException("服务端错误：asset为空")

        return updateInfo
    } catch (e: Exception) {
        // Every exception is wrapped again, including the ones thrown above, and only its message
        // is kept; a null message becomes the text "null".
        throw NoStackTraceException( e.message.toString())
    } finally {
        response?.close()
    }
}
