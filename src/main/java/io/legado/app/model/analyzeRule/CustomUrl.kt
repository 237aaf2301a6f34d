/*
 * Splits a URL string at the first match of AnalyzeUrl's parameter pattern into a bare URL and a
 * JSON attribute map. Callers can edit the map with chainable puts, and toString joins the two
 * back as the URL, a comma and the JSON.
 */
package io.legado.app.model.analyzeRule

import io.legado.app.utils.GSON
import io.legado.app.utils.fromJsonObject

/**
 * 自定义参数,url后附带的json属性
 */
class CustomUrl(url: String) {

    private val attribute: HashMap<String, Any> = HashMap()
    val url: String

    init {
        val paramMatcher = AnalyzeUrl.paramPattern.matcher(url)
        if (paramMatcher.find()) {
            val attr = url.substring(paramMatcher.end())
            // If the suffix is not valid JSON, the attributes stay empty, but the suffix is still
            // cut from the URL.
            GSON.fromJsonObject<Map<String, Any>>(attr).getOrNull()?.let {
                attribute.putAll(it)
            }
            this.url = url.substring(0, paramMatcher.start())
        } else {
            this.url = url
        }
    }

    fun putAttribute(key: String, value: Any?): CustomUrl {
        // A null value removes the key, so the map holds only non-null values.
        if (value == null){
            attribute.remove(key)
        }else{
            attribute[key] = value
        }
        return this
    }

    fun getAttr(): Map<String, Any> {
        return attribute
    }

    override fun toString(): String {
        // With no attributes the URL comes back unchanged, with no trailing comma.
        if (attribute.isEmpty()) {
            return url
        }
        val build = StringBuilder()
        build.append(url)
        build.append(",")
        build.append(GSON.toJson(attribute))
        return build.toString()
    }
}
