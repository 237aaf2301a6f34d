/*
 * Fetches one book source by its numeric id from the backend and returns it, or null if anything
 * fails. The response body is passed through decompressedBody with the lowercased Content-Encoding
 * and read as UTF-8 text. The JSON "data" object holds a Base64 "rule" field, which is decoded,
 * decrypted by SiteRuleUtils and turned into a BookSource by Gson. Its domain is then set from the
 * same object.
 */
package io.legado.app.ui.ibrowser.utils

import android.util.Base64
import com.google.gson.Gson
import io.legado.app.data.entities.BookSource
import io.legado.app.help.http.CustomDns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class RuleSourceFetcher(private val id: Int) {

    /**
     * execute() blocks the calling thread; SiteRuleLoader runs this call on the IO dispatcher.
     */
    suspend operator fun invoke(): BookSource? {
        // 获取书源
        val request = Request.Builder()
            .url("https://backend.example/api/v1/getrulebyid2?id=${id}")
            .addHeader("User-Agent", "Mozilla/5.0")
            .addHeader("Accept-Encoding", "gzip, deflate, br")
            .addHeader("Connection", "keep-alive")
            .addHeader("Accept", "*/*")
            .build()

        var response: Response? = null
        val stream = try {
            val client = OkHttpClient.Builder()
                .dns(CustomDns())
                .build()
            response = client.newCall(request).execute()
            val contentEncoding = response.header("Content-Encoding")
            val inputStream = response.body?.byteStream()
            BufferedReader(InputStreamReader(decompressedBody(inputStream, contentEncoding?.lowercase()), Charset.forName("UTF-8")))
        } catch (e: Exception) {
            e.toString()
            // response is declared outside the try so that a failure after execute() can still
            // close it here.
            response?.close()
            return null
        }
        try {
            val result = stream.use {
                it.readText()
            }
            // An empty body returns null before JSON parsing. A missing "data", "rule" or "domain"
            // key throws, and the catch below turns that into null as well.
            if (result.isEmpty()) return null
            val reader = JSONObject(result).getJSONObject("data")
            val ruleB64 = reader.getString("rule")
            val decryptedContent = SiteRuleUtils.decrypt(Base64.decode(ruleB64, Base64.DEFAULT))
            return Gson().fromJson(decryptedContent, BookSource::class.java).also {
                it.domain = reader.getString("domain")
            }
        } catch (e: Exception) {
            e.toString()
            return null
        }
    }

}
