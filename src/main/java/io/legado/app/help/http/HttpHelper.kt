package io.legado.app.help.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The app's reports to its backend. */
object HttpHelper {
    private const val BACKEND_URL = "https://backend.example/api/v1/"
    private val scope = CoroutineScope(Dispatchers.IO)

    /** Posts [params] as a JSON object to the backend's [path] in the background; the answer and any failure are ignored. */
    fun report(path: String, params: Map<String, String>) {
        scope.launch {
            val body = JSONObject(params).toString().toRequestBody("application/json".toMediaType())
            val request = Request.Builder().url(BACKEND_URL + path).post(body).build()
            runCatching { OkHttpClient.Builder().dns(CustomDns()).build().newCall(request).execute().close() }
        }
    }
}
