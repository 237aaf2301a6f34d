package io.legado.app.ui.ibrowser.utils

import org.brotli.dec.BrotliInputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream

/**
 * A reply body unwrapped by its Content-Encoding: gzip, br and deflate are decompressed, any other
 * encoding is read as it is. Setting Accept-Encoding by hand stops OkHttp from doing this itself.
 */
fun decompressedBody(body: InputStream?, contentEncoding: String?): InputStream? = when (contentEncoding) {
    "gzip" -> GZIPInputStream(body)
    "br" -> BrotliInputStream(body)
    "deflate" -> InflaterInputStream(body)
    else -> body
}
