/*
 * Glide cache key for raw SVG text: the disk key hashes the prefixed text as UTF-8 bytes.
 */
package app.glide.svg

import java.security.MessageDigest
import com.bumptech.glide.load.Key

data class SvgCacheKey(@JvmField val model: String) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val dataToHash = "svg_string_$model".toByteArray(charset = Charsets.UTF_8)
        messageDigest.update(dataToHash)
    }
}
