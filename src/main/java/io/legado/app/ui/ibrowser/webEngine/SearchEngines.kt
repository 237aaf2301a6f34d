/*
 * Holds a fixed list of search engines and turns a query into a search URL for the engine named in
 * BrowserState. Engines are matched by display name, so the names also act as lookup keys. The
 * suggestion parser strips known response prefixes, then reads the second element of a JSON array
 * as the suggestions.
 */
package io.legado.app.ui.ibrowser.webEngine

import io.legado.app.R
import io.legado.app.ui.ibrowser.global.BrowserState
import org.json.JSONArray
import java.net.URLEncoder
import java.util.Locale

object SearchEngines {
    /**
     * Kept in its own field so getBaiduEngine returns the same instance that heads the list.
     */
    private val baiduEngine = SearchEngineModel(
        icon = R.drawable.image_search_engine_baidu_logo,
        name = "百度搜索",
        homeUrl = "https://www.baidu.com/",
        searchUrl = "https://www.baidu.com/s?wd={query}",
        suggestionUrl = "https://suggestion.baidu.com/su?ie=UTF-8&wd={query}&action=opensearch"
    )
    /**
     * Several entries share the Baidu suggestion endpoint; {query} and {language} are placeholders
     * filled in by plain string replacement.
     */
    private val engines = listOf(
        baiduEngine,
        SearchEngineModel(
            icon = R.drawable.image_search_engine_bing_logo,
            name = "必应搜索",
            homeUrl = "https://www.bing.com/",
            searchUrl = "https://www.bing.com/search?q={query}",
            suggestionUrl = "https://api.bing.com/osjson.aspx?query={query}&language={language}"
        ),
        SearchEngineModel(
            icon = R.drawable.sogou,
            name = "搜狗搜索",
            homeUrl = "https://www.sogou.com/",
            searchUrl = "https://m.sogou.com/web/searchList.jsp?keyword={query}",
            suggestionUrl = "https://suggestion.baidu.com/su?ie=UTF-8&wd={query}&action=opensearch",
        ),
        SearchEngineModel(
            icon = R.drawable.socom,
            name = "360搜索",
            homeUrl = "https://www.so.com/",
            searchUrl = "https://m.so.com/s?q={query}",
            suggestionUrl = "https://suggestion.baidu.com/su?ie=UTF-8&wd={query}&action=opensearch"
        ),
        SearchEngineModel(
            icon = R.drawable.shenma,
            name = "神马搜索",
            homeUrl = "https://so.m.sm.cn",
            searchUrl = "https://so.m.sm.cn/s?q={query}",
            suggestionUrl = "https://suggestion.baidu.com/su?ie=UTF-8&wd={query}&action=opensearch"
        ),
        SearchEngineModel(
            icon = R.drawable.toutiao,
            name = "头条搜索",
            homeUrl = "https://so.toutiao.com",
            searchUrl = "https://so.toutiao.com/search/?keyword={query}",
            suggestionUrl = "https://suggestion.baidu.com/su?ie=UTF-8&wd={query}&action=opensearch"
        ),
        SearchEngineModel(
            icon = R.drawable.image_search_engine_google_logo,
            name = "谷歌搜索",
            homeUrl = "https://www.google.com/",
            searchUrl = "https://www.google.com/search?q={query}",
            suggestionUrl = "https://www.google.com/complete/search?client=android&oe=utf8&ie=utf8&cp=4&xssi=t&gs_pcrt=undefined&hl={language}&q={query}"
        ),
        SearchEngineModel(
            icon = R.drawable.image_search_engine_duckduckgo_logo,
            name = "DuckDuckGo",
            homeUrl = "https://www.duckduckgo.com/",
            searchUrl = "https://www.duckduckgo.com/?q={query}",
            suggestionUrl = "https://www.duckduckgo.com/ac/?q={query}&type=list"
        )
    )

    fun getBaiduEngine() = baiduEngine

    fun getAllEngines() = engines

    fun buildSearchUrl(searchQuery: String): String {
        val selectedEngine = BrowserState.getSearchEngine()
        // The first engine whose name equals the stored name wins; an unknown or stale name gives
        // null.
        val engine = engines.firstOrNull { it.name == selectedEngine }
        if (engine != null) {
            // Form encoding: "cat food" becomes "cat+food", and non-ASCII text becomes
            // percent-encoded UTF-8 bytes.
            val encodedQuery = URLEncoder.encode(searchQuery, "UTF-8")
            val language =
                Locale.getDefault().language
            // With Bing's template, "cat food" gives a URL ending in search?q=cat+food; no search
            // URL here contains {language}, so that replace changes nothing.
            return engine.searchUrl.replace("{query}", encodedQuery).replace("{language}", language)
        }
        // Callers get an empty string, not an exception, when no engine matches.
        return ""
    }

    /**
     * Parses a [query, [suggestions]] response; substringAfter returns the whole string when a
     * marker is absent, so only the markers present are stripped.
     */
    fun parseSuggestions(response: String): List<String> {
        // Skip the leading markers some engines put before the [query, [suggestions]] array
        val jsonStr = response.substringAfter(")]}'")
            .substringAfter(",-1)")
            .substringAfter("window.sogou.sug(")
        // Throws JSONException if the remaining text is not a JSON array.
        val jsonArray = JSONArray(jsonStr)
        // For ["cat",["cat food","cat toys"]] this gives ["cat food","cat toys"]; a missing second
        // element, or one that is not an array, gives an empty list.
        return if (jsonArray.length() > 1 && jsonArray.get(1) is JSONArray) {
            jsonArray.getJSONArray(1).let { suggestionsArray ->
                List(suggestionsArray.length()) { i ->
                    suggestionsArray.getString(i)
                }
            }
        } else {
            emptyList<String>()
        }
    }
}
