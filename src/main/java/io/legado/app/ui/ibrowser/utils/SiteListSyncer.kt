/*
 * Downloads the site list from the backend and keeps entries with a valid id and a non-blank name
 * and domain. It stores them in the bookSourceSite table in batches of 100. Failures are logged
 * under the "luzt" tag instead of being thrown.
 */
package io.legado.app.ui.ibrowser.utils

import android.util.Log
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSourceSite
import io.legado.app.help.http.CustomDns
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class SiteListSyncer() {
    suspend operator fun invoke(): Any {
        val request = Request.Builder()
            .url("https://backend.example/api/v1/getsitelist2")
            .build()
        return try {
            val client = OkHttpClient.Builder()
                .dns(CustomDns())
                .build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw Exception("Unexpected code $response")
                val result = response.body?.string() ?: throw Exception("Empty response body")
                val siteList = mutableListOf<BookSourceSite>()
                try {
                    val jsonResponse = JSONObject(result)
                    val siteArray = jsonResponse.optJSONArray("data") ?: throw Exception("Data array is missing")
                    for (i in 0 until siteArray.length()) {
                        // Each element is parsed in its own try, so one malformed entry is skipped
                        // without dropping the rest.
                        try {
                            val siteObject = siteArray.getJSONObject(i)
                            val id = siteObject.optInt("id", -1)
                            val bookSourceName = siteObject.optString("bookSourceName", "Unknown")
                            val domain = siteObject.optString("domain", "Unknown")
                            // A missing id defaults to -1 and is rejected. A missing name or
                            // domain defaults to "Unknown" and passes, so only empty or whitespace
                            // strings are dropped. For example, {"id":5} becomes BookSourceSite(5,
                            // "Unknown", "Unknown").
                            if (id != -1 && bookSourceName.isNotBlank() && domain.isNotBlank()) {
                                siteList.add(BookSourceSite(id, bookSourceName, domain))
                            }
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }
                } catch (e: Exception) {
                    Log.e("luzt", "error:" + e.message)
                    // If the body or its "data" array can't be parsed, this leaves the use block
                    // before the insert loop, so nothing is written.
                    return@use
                }
                // With 250 valid sites, this runs three inserts of 100, 100 and 50 rows.
                siteList.chunked(100).forEach {
                    appDb.bookSourceSiteDao.insert(*it.toTypedArray())
                }
            }
        } catch (e: Exception) {
            Log.e("luzt", "error:" + e.message)
        }
    }

}
