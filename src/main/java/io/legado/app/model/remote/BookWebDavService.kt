package io.legado.app.model.remote

import app.util.EpubUtils
import io.legado.app.data.entities.Book
import io.legado.app.exception.NoStackTraceException
import io.legado.app.lib.webdav.WebDavClient
import io.legado.app.lib.webdav.WebDavFile
import java.io.File
import java.io.FileNotFoundException
import java.net.PasswordAuthentication

/** The books of the WebDav folder [url]: list, check, download, delete and upload by file name. */
class BookWebDavService(val url: String, val account: PasswordAuthentication) {
    private fun client(name: String? = null) =
        WebDavClient(if (name == null) url else url.trimEnd('/') + "/" + name, account)

    /** The book files of the folder [path] under the url. */
    suspend fun listBooks(path: String?): List<WebDavFile> = client().listFiles(path, false)

    suspend fun exists(name: String): Boolean = client(name).propFile() != null

    /** Saves the book [name] into the app's books folder and returns the file. */
    suspend fun download(name: String): File {
        if (!exists(name)) throw NoStackTraceException("书籍不存在:$name")
        val dir = File(EpubUtils.requireAppContext().filesDir, "books")
        if (!dir.isDirectory && !dir.mkdirs()) throw FileNotFoundException(dir.path)
        return File(dir, name).apply { writeBytes(client(name).download()) }
    }

    suspend fun delete(name: String) = client(name).deleteFile()

    /** Uploads the book's local file under its file name. */
    suspend fun upload(book: Book) {
        val file = File(book.bookUrl)
        if (!file.isFile) throw FileNotFoundException(book.bookUrl)
        client().ensureDirectory()
        client(file.name).upload(file.readBytes())
    }
}
