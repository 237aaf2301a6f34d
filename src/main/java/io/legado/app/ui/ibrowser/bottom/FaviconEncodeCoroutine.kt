/*
 * Converts a favicon bitmap into a Base64 string of its PNG bytes for storage.
 */
package io.legado.app.ui.ibrowser.bottom

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

suspend fun encodeFavicon(favicon: Bitmap?): String {
    // A null favicon yields an empty string.
    val faviconBitmap = favicon ?: return ""
    
    return try {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect.
        val success = faviconBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        
        if (success) {
            Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        } else {
            ""
        }
    } catch (e: Exception) {
        // A failed compress or any thrown Exception also yields an empty string.
        e.printStackTrace()
        ""
    }
}
