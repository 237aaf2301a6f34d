package io.legado.app.lib.webdav

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import java.net.PasswordAuthentication
import java.nio.charset.Charset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** The WebDav resource at [url] (a folder or a file), reached with the account's basic credentials. */
class WebDavClient(val url: String, account: PasswordAuthentication) {
    companion object {
        /** The format of getlastmodified. */
        @JvmField
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.RFC_1123_DATE_TIME
        private val httpClient = OkHttpClient()
        private const val PROPFIND_BODY = """<?xml version="1.0" encoding="utf-8"?><D:propfind xmlns:D="DAV:"><D:allprop/></D:propfind>"""
    }

    private val credentials = Credentials.basic(account.userName, String(account.password))

    /** [path] under this url; the url itself when there is none. */
    private fun resolve(path: String?) = if (path.isNullOrEmpty()) url else url.trimEnd('/') + "/" + path.trimStart('/')

    /**
     * Sends one request and returns the body of a success; a status that [missing] accepts gives null,
     * any other one throws a WebDavException with the server's status (401 for a wrong password).
     */
    private suspend fun call(
        method: String, target: String, body: RequestBody? = null,
        headers: Map<String, String> = emptyMap(), missing: (Int) -> Boolean = { false },
    ): ByteArray? = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(target).method(method, body).header("Authorization", credentials)
        headers.forEach { (name, value) -> request.header(name, value) }
        httpClient.newCall(request.build()).execute().use {
            when {
                it.isSuccessful -> it.body!!.bytes()
                missing(it.code) -> null
                else -> throw WebDavException("${it.code} ${it.message}: $method $target")
            }
        }
    }

    private fun propfindBody() = PROPFIND_BODY.toRequestBody("application/xml; charset=utf-8".toMediaType())

    /** The multistatus answer of a PROPFIND on [path] at [depth]. */
    suspend fun propfind(path: String?, depth: Int): String =
        String(call("PROPFIND", resolve(path), propfindBody(), mapOf("Depth" to depth.toString()))!!)

    private suspend fun properties(target: String) =
        call("PROPFIND", target, propfindBody(), mapOf("Depth" to "0")) { it == 404 }

    /** The properties of this url, or null when nothing is there. */
    suspend fun propFile(): String? = properties(url)?.let { String(it) }

    /** Whether the url answers; a refused account throws. */
    suspend fun checkConnection(): Boolean = propFile() != null

    /** The files of the folder [path] (this url when null), with its subfolders when [withDirs]. */
    suspend fun listFiles(path: String?, withDirs: Boolean): List<WebDavFile> {
        val folder = resolve(path).toHttpUrl()
        return Jsoup.parse(propfind(path, 1), "", Parser.xmlParser()).select("*|response").mapNotNull { response ->
            val href = folder.resolve(response.selectFirst("*|href")!!.text())!!
            val isDir = response.selectFirst("*|collection") != null
            if (href.encodedPath.trimEnd('/') == folder.encodedPath.trimEnd('/') || isDir && !withDirs) return@mapNotNull null
            WebDavFile(
                href.pathSegments.last { it.isNotEmpty() }, href.toString(), isDir,
                response.selectFirst("*|getcontentlength")?.text()?.toLongOrNull() ?: 0,
                response.selectFirst("*|getlastmodified")?.text()
                    ?.let { ZonedDateTime.parse(it, dateFormatter).toInstant().toEpochMilli() } ?: 0,
            )
        }
    }

    suspend fun download(): ByteArray = call("GET", url)!!

    /** The text of the file [path] in [charset] (UTF-8 when null). */
    suspend fun readText(path: String?, charset: String?): String =
        String(call("GET", resolve(path))!!, Charset.forName(charset ?: "UTF-8"))

    /** Writes [data] to the url (an empty file when there is none). */
    @JvmOverloads
    suspend fun upload(data: ByteArray = ByteArray(0), contentType: String = "application/octet-stream") {
        call("PUT", url, data.toRequestBody(contentType.toMediaType()))
    }

    suspend fun deleteFile() {
        call("DELETE", url)
    }

    private suspend fun ensureFolder(target: String) {
        if (properties(target) == null) call("MKCOL", target)
    }

    /** Makes the url's folder unless it is there. */
    suspend fun ensureDirectory() = ensureFolder(url)

    /** Makes the url's folder and each missing folder above it. */
    suspend fun makeDirectories() {
        val target = url.toHttpUrl()
        val segments = target.pathSegments.filter { it.isNotEmpty() }
        for (i in 1..segments.size) {
            val folder = target.newBuilder().encodedPath("/").apply { segments.take(i).forEach { addPathSegment(it) } }
                .addPathSegment("").build().toString()
            ensureFolder(folder)
        }
    }

    suspend fun copyFile(from: String?, to: String?) {
        call("COPY", resolve(from), headers = mapOf("Destination" to resolve(to).toHttpUrl().toString(), "Overwrite" to "T"))
    }

    suspend fun moveFile(from: String?, to: String?) {
        call("MOVE", resolve(from), headers = mapOf("Destination" to resolve(to).toHttpUrl().toString(), "Overwrite" to "T"))
    }

    /** Readies the folder and returns its files as they stand on the server. */
    suspend fun syncFiles(): List<WebDavFile> {
        ensureDirectory()
        return listFiles(null, false)
    }
}
