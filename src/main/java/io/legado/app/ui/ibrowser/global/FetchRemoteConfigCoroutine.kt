/*
 * Remote config loading for BrowserState, which calls it inside Dispatchers.IO. The HTTP call uses
 * OkHttp with the app's CustomDns, and the result also lands in the user config table.
 */
package io.legado.app.ui.ibrowser.global

import io.legado.app.data.appDb
import io.legado.app.data.entities.UserConfig
import io.legado.app.help.http.CustomDns
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Fetches the remote config, stores its "data" object under remoteItemKey and returns the configItem entry
suspend fun fetchRemoteConfigCoroutine(remoteItemKey: String ,configItem: String): String {

    val url = "https://config.example/api/v1/getconfig"; val request = Request.Builder().url(url).build()
    try {
        val okHttpClient = OkHttpClient.Builder().dns(CustomDns()).build()
        // execute() blocks until the response arrives, which is why callers switch to
        // Dispatchers.IO first.
        val response = okHttpClient.newCall(request).execute()
        val jsonString = response.body?.string()
        val jsonObject = JSONObject(jsonString)
        val data = jsonObject.getJSONObject("data")
        val currentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val configValue = UserConfig(
            key = remoteItemKey,
            value = data.toString(),
            createTime = currentTime,
            updateTime = currentTime
        )
        // The whole data object is stored before configItem is read, so a missing configItem still
        // refreshes the stored copy but ends in an empty result.
        appDb.userConfigDao.insert(configValue)
        val displayConfig = jsonObject.getJSONObject("data").getString(configItem)
        return displayConfig
    } catch (e: Exception) {
        // Any failure, from the network to malformed JSON or a missing key, ends here with an
        // empty string.
        e.message
        return ""
    }
}
