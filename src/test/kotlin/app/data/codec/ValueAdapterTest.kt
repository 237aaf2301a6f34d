/*
 * Checks that ValueAdapter.resolveDataSpec strips a header suffix from a media URL while the data
 * source from MediaSources still sends those headers. A local HttpServer records the Referer it
 * receives and answers with three bytes, which are compared with the header it saw.
 */
package app.data.codec

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import player.MediaSources
import java.net.InetSocketAddress

@RunWith(AndroidJUnit4::class)
class ValueAdapterTest {
    @Test
    fun resolveDataSpecKeepsTheUrlAndPassesTheHeadersToTheMediaRequests() {
        var referer: String? = null
        // Port 0 lets the system choose a free port, which is read back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/a.mp3") {
                referer = it.requestHeaders.getFirst("Referer")
                val body = "ID3".toByteArray()
                it.sendResponseHeaders(200, body.size.toLong())
                it.responseBody.use { out -> out.write(body) }
            }
            start()
        }
        try {
            val url = "http://127.0.0.1:${server.address.port}/a.mp3"
            // A separator character and a JSON object of headers follow the URL; resolveDataSpec
            // must return the bare URL, and a spec without that suffix comes back as the same
            // instance.
            val withHeaders = DataSpec(Uri.parse(url + "\uD83D\uDEA7{\"Referer\":\"https://www.books.example/\"}"))
            assertEquals(url, ValueAdapter(0).resolveDataSpec(withHeaders).uri.toString())
            val plain = DataSpec(Uri.parse(url))
            assertSame(plain, ValueAdapter(0).resolveDataSpec(plain))

            val source = MediaSources.dataSourceFactory.createDataSource()
            source.open(withHeaders)
            val bytes = ByteArray(3)
            source.read(bytes, 0, 3)
            source.close()
            assertEquals("ID3" to "https://www.books.example/", String(bytes) to referer)
        } finally {
            // This stops the server in finally, so a failed assertion does not leave the port
            // bound.
            server.stop(0)
        }
    }
}
