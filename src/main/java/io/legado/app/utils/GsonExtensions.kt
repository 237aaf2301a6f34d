package io.legado.app.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val GSON: Gson = Gson()

/** The JSON object in [json] as a [T], or the failure to read it. */
inline fun <reified T> Gson.fromJsonObject(json: String?): Result<T> = runCatching {
    fromJson<T>(json ?: "", object : TypeToken<T>() {}.type) ?: throw NullPointerException("no JSON object")
}

object AppUtils {
    /** The app's Gson. */
    @JvmStatic
    fun gson(): Gson = GSON
}
