/*
 * Downloads a suggestion response on the IO dispatcher and decompresses it according to
 * Content-Encoding. It then decodes the text with the charset from the header and passes it to
 * SearchEngines.parseSuggestions.
 */
package io.legado.app.ui.ibrowser.webEngine

import io.legado.app.help.config.AppConfig
import io.legado.app.ui.ibrowser.utils.decompressedBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class SearchSuggestionFetcher(private val suggestionUrl:String) {
    suspend fun fetch(): List<String> = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(suggestionUrl)
            .addHeader(
                "User-Agent",
                AppConfig.userAgent
            )
            .addHeader("Accept-Encoding", "gzip, deflate, br")
            .addHeader("Connection", "keep-alive")
            .addHeader("Accept", "*/*")
            .addHeader("Content-Type", "text/xml; charset=UTF-8")
            .build()

        var response: Response? = null
        try {
            // A new client is built on each call; execute blocks, so the work runs on
            // Dispatchers.IO.
            response =  OkHttpClient.Builder().build().newCall(request).execute()
            val stream = response.body?.byteStream() ?: return@withContext emptyList()
            val encoding = response.header("Content-Encoding")
            val contentType = response.header("Content-Type")
            // Captures everything after "charset=", so "text/javascript; charset=GBK" gives "GBK".
            val encodings = Regex("charset=(.*)").find(contentType ?: "")
                ?.groups
                ?.get(1)
                ?.value

            // Every body, decompressed or not, uses the header charset, and falls back to UTF-8.
            val reader = BufferedReader(InputStreamReader(decompressedBody(stream, encoding), Charset.forName(encodings ?: "UTF-8")))

            // use closes the reader and its stream once the text has been read.
            val responseBody = reader.use { it.readText() }
            SearchEngines.parseSuggestions(responseBody)

        } catch (e: Exception) {
            e.printStackTrace()
            emptyList() // fallback on error
        } finally {
            // Runs on every path, including the early return taken when the body is missing.
            response?.close()
        }
    }
}
