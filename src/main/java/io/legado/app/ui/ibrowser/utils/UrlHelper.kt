package io.legado.app.ui.ibrowser.utils

object UrlHelper {
    private val knownSchemes = listOf("http://", "https://", "file://", "about:", "data:", "javascript:")
    private val hostLike = Regex("^[\\w-]+(\\.[\\w-]+)+(:\\d+)?([/?#].*)?$")

    /** Text that looks like a host ("example.com/a") gets https://; anything else stays as it is. */
    fun normalizeUrl(url: String): String {
        val text = url.trim()
        return if (!hasKnownScheme(text) && hostLike.matches(text)) "https://$text" else text
    }

    fun hasKnownScheme(url: String): Boolean = knownSchemes.any { url.startsWith(it, ignoreCase = true) }
}
