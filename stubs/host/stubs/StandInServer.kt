/*
 * Stand-in for the servers the app talks to, which cannot be reached here: its own backend
 * (config.example: remote config; backend.example: site list, rules, reports), the release service
 * of the update check (api.github.com), the search engines' suggestion services and result pages,
 * and the book sites. One HTTP (port 80) and one HTTPS (port 443) server on this machine answer for
 * all of them by the Host header; the host names reach it through stubs/host/hosts
 * (-Djdk.net.hosts.file) and its certificate is trusted through -Djavax.net.ssl.trustStore (both
 * set for Surefire in pom.xml; the keys are made by tools/android-prepare.sh). Answers come from
 * the files of stubs/host/data and from the request; reports are recorded in [reports].
 */
package stubs


import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsExchange
import com.sun.net.httpserver.HttpsServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object StandInServer {
    private val data = File("stubs/host/data")

    /** The reports received, as "path body". */
    val reports = CopyOnWriteArrayList<String>()

    /** Every request received, as "scheme://host/path". */
    val requests = CopyOnWriteArrayList<String>()

    /** The version that the release service offers; the one of data/release.json when null. */
    @Volatile
    var releaseTag: String? = null

    /** Whether the backend answers; when false, every request fails as an unreachable server would. */
    @Volatile
    var reachable = true

    private var started = false

    @Synchronized
    fun start() {
        if (started) return
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 80), 0)
        val https = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
        https.httpsConfigurator = HttpsConfigurator(sslContext())
        for (server in listOf(http, https)) {
            server.createContext("/") { exchange -> runCatching { answer(exchange) }.onFailure { exchange.close() } }
            server.start()
        }
        started = true
    }

    private fun sslContext(): SSLContext {
        val keyStore = KeyStore.getInstance("PKCS12")
        val password = System.getProperty("stand-in.password", "stand-in").toCharArray()
        FileInputStream(System.getProperty("stand-in.keystore", "target/stand-in/server.p12")).use { keyStore.load(it, password) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }

    private fun answer(exchange: HttpExchange) {
        if (!reachable) return exchange.close()
        val host = exchange.requestHeaders.getFirst("Host").substringBefore(':')
        val path = exchange.requestURI.path
        requests += (if (exchange is HttpsExchange) "https://" else "http://") + host + path
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when {
            exchange.requestMethod == "POST" -> {
                reports += "$path ${exchange.requestBody.bufferedReader().readText()}"
                send(exchange, "application/json", """{"code":0}""")
            }
            host == "config.example" && path == "/api/v1/getconfig" -> {
                val config = JSONObject(file("config.json"))
                config.put("updateurl", java.util.Base64.getEncoder().encodeToString(encrypt(config.getString("updateurl"))))
                send(exchange, "application/json", JSONObject().put("code", 0).put("data", config).toString())
            }
            host == "backend.example" && path == "/api/v1/getsitelist2" ->
                send(exchange, "application/json", JSONObject().put("data", JSONArray(file("sites.json"))).toString())
            host == "backend.example" && path == "/api/v1/getrulebyid2" -> {
                val id = query["id"] ?: ""
                val site = JSONArray(file("sites.json")).let { sites -> (0 until sites.length()).map { sites.getJSONObject(it) } }
                    .firstOrNull { it.optInt("id").toString() == id }
                if (site == null) return send(exchange, "application/json", """{"code":404}""", 404)
                val rule = java.util.Base64.getEncoder().encodeToString(encrypt(file("rules/$id.json")))
                sendGzip(exchange, JSONObject().put("data", JSONObject().put("domain", site.getString("domain")).put("rule", rule)).toString())
            }
            host == "api.github.com" && path.endsWith("/releases/latest") ->
                send(exchange, "application/json", releaseTag?.let { JSONObject(file("release.json")).put("tag_name", it).toString() } ?: file("release.json"))
            host == "suggestion.baidu.com" -> send(exchange, "application/json", suggestions(query["wd"]))
            host == "api.bing.com" -> send(exchange, "application/json", suggestions(query["query"]))
            host == "www.google.com" && path.startsWith("/complete") -> send(exchange, "application/json", ")]}'\n" + suggestions(query["q"]))
            host == "www.duckduckgo.com" && path.startsWith("/ac") -> send(exchange, "application/json", suggestions(query["q"]))
            // A book site's pages are files of data/pages/<host><path>, a folder's page its "index".
            File(data, "pages/$host$path").let { if (it.isDirectory) File(it, "index") else it }.isFile ->
                send(exchange, "text/html; charset=UTF-8", File(data, "pages/$host$path").let { if (it.isDirectory) File(it, "index") else it }.readText())
            else -> send(exchange, "text/html; charset=UTF-8", page(host, query.values.firstOrNull()))
        }
    }

    /** The opensearch answer [query, [completions]] from the word list. */
    private fun suggestions(query: String?): String {
        val words = file("words.txt").lines().map { it.trim() }.filter { it.isNotEmpty() && query != null && it.startsWith(query) }
        return JSONArray().put(query ?: "").put(JSONArray(words)).toString()
    }

    /** A result page for a search, else the site's own page; it links to the book sites. */
    private fun page(host: String, search: String?): String {
        val title = if (search != null) "$search - $host" else host
        val sites = JSONArray(file("sites.json"))
        val links = (0 until sites.length()).joinToString("") {
            val site = sites.getJSONObject(it)
            """<a href="https://www.${site.getString("domain")}/">${site.getString("bookSourceName")}</a>"""
        }
        return "<html><head><title>$title</title></head><body><h1>$title</h1>$links</body></html>"
    }

    /** What the app's decrypt reads: AES/CBC with the key and IV of the app's res/values/strings.xml. */
    private fun encrypt(text: String): ByteArray {
        val strings = File("src/main/res/values/strings.xml").readText()
        fun setting(name: String) = Regex("""<string name="$name"[^>]*>([^<]*)</string>""").find(strings)!!.groupValues[1]
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(setting("backend_key").toByteArray(), "AES"), IvParameterSpec(setting("backend_iv").toByteArray()))
        return cipher.doFinal(text.toByteArray())
    }

    private fun file(name: String) = File(data, name).readText()

    private fun send(exchange: HttpExchange, type: String, body: String, status: Int = 200) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun sendGzip(exchange: HttpExchange, body: String) {
        val bytes = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(body.toByteArray()) } }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.responseHeaders.add("Content-Encoding", "gzip")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
