package app.glide.svg

import java.security.MessageDigest
import load.CacheKey

class SvgCacheKey(@JvmField val model: String) : CacheKey {

    override fun updateDigest(messageDigest: MessageDigest) {
        // The SVG markup itself forms the key, so identical markup maps to one cache entry.
        val dataToHash = "svg_string_$model".toByteArray(charset = Charsets.UTF_8)
        messageDigest.update(dataToHash)
    }
}
