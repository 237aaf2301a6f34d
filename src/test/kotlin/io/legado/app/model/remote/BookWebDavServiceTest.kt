/*
 * Runs BookWebDavService and WebDavClient against a lighttpd WebDav server started for each test
 * from a config generated in a temp directory, with basic auth for one user. The test uploads a
 * book, lists and downloads it, moves it into nested directories and deletes it. It then checks
 * that a wrong password fails with a WebDavException whose message starts with 401.
 */
package io.legado.app.model.remote

import androidx.test.ext.junit.runners.AndroidJUnit4
import io.legado.app.data.entities.Book
import io.legado.app.lib.webdav.WebDavClient
import io.legado.app.lib.webdav.WebDavException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.net.PasswordAuthentication
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files

/** Against Debian's lighttpd with its WebDav module, started on a free port of this machine. */
@RunWith(AndroidJUnit4::class)
class BookWebDavServiceTest {
    private val dir = Files.createTempDirectory("dav").toFile()
    /**
     * Binding port 0 yields a free port; the socket is closed at once so lighttpd can bind it.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val url = "http://127.0.0.1:$port/books/"
    private val account = PasswordAuthentication("reader", "secret".toCharArray())
    private lateinit var server: Process

    @Before
    fun startServer() {
        File(dir, "root").mkdir()
        // This is the plain userfile read by auth.backend.plain: one user:password line matching
        // account.
        File(dir, "users").writeText("reader:secret\n")
        File(dir, "lighttpd.conf").writeText(
            """
            server.document-root = "$dir/root"
            server.port = $port
            server.bind = "127.0.0.1"
            server.modules = ("mod_webdav", "mod_auth", "mod_authn_file")
            webdav.activate = "enable"
            webdav.is-readonly = "disable"
            auth.backend = "plain"
            auth.backend.plain.userfile = "$dir/users"
            auth.require = ("/" => ("method" => "basic", "realm" => "books", "require" => "valid-user"))
            """.trimIndent()
        )
        // -D keeps lighttpd in the foreground, so server is the live process that destroy() stops.
        server = ProcessBuilder("/usr/sbin/lighttpd", "-D", "-f", "$dir/lighttpd.conf").inheritIO().start()
        // Polls up to 50 times at 100 ms, about 5 s, until a connection succeeds; if none does,
        // setup returns anyway and the test fails on its first request.
        repeat(50) { if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return else Thread.sleep(100) }
    }

    @After
    fun stopServer() {
        server.destroy()
        // Deleting dir removes the config, the user file and the served root together.
        dir.deleteRecursively()
    }

    @Test
    fun uploadListReadMoveAndDeleteABook() = runBlocking {
        val file = File(dir, "三国.txt").apply { writeText("第一章 桃园结义") }
        val service = BookWebDavService(url, account)
        service.upload(Book(bookUrl = file.path))

        val listed = service.listBooks(null).single()
        // 22 is the UTF-8 byte length of the content: seven CJK characters at three bytes each,
        // plus one space.
        assertEquals("三国.txt" to 22L, listed.name to listed.size)
        assertEquals("第一章 桃园结义", service.download("三国.txt").readText())

        val client = WebDavClient(url, account)
        // The target directory chain must exist before moveFile, so a client rooted at the nested
        // URL creates it.
        WebDavClient(url + "2026/done/", account).makeDirectories()
        client.moveFile("三国.txt", "2026/done/三国.txt")
        assertFalse(service.exists("三国.txt"))
        assertEquals("第一章 桃园结义", client.readText("2026/done/三国.txt", null))
        assertEquals(listOf("2026"), client.listFiles(null, true).map { it.name })

        service.delete("2026/done/三国.txt")
        assertEquals(emptyList<Any>(), service.listBooks("2026/done"))

        val refused = runCatching { WebDavClient(url, PasswordAuthentication("reader", "wrong".toCharArray())).checkConnection() }
        assertTrue(refused.exceptionOrNull() is WebDavException)
        assertTrue(refused.exceptionOrNull()!!.message!!.startsWith("401"))
    }
}
