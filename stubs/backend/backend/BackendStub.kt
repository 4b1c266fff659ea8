// Stand-in for the app's backend (not available here): an HTTPS server on 127.0.0.1:443 that answers every
// *.example host name the app uses (a hosts file points them here). Written from the app's callers.
// Tests: BackendStub.start() once, reset() between tests, smsCode(phone) for the login code, state for assertions.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object BackendStub {
    private const val STOP = "backend.stub.stop"
    private val lock = Any()
    private var server: HttpServer? = null
    private var tls = true
    private val lines = CopyOnWriteArrayList<String>()
    private val pngs = ConcurrentHashMap<String, ByteArray>()
    private var api: Api

    /** The live state; read it in test assertions (news, comments, myCoupons, messages, ...). */
    @Volatile var state: State = State.load()
        private set

    init { api = Api(state, ::addLog) }

    /** Reads the state under the server's lock, e.g. `BackendStub.read { news.first { it.id == 2 }.likes.size }`. */
    fun <T> read(f: State.() -> T): T = synchronized(lock) { state.f() }

    /** Request log lines and "SMS to +7XXXXXXXXXX: code NNNN" lines. */
    val log: List<String> get() = lines

    /** Starts the server once per JVM. The tests use the defaults (443, TLS with the trust store as key store). */
    fun start(port: Int = 443, https: Boolean = true): BackendStub = synchronized(lock) {
        if (server != null) return this
        tls = https
        // Each Robolectric sandbox loads its own copy of this object: the newest copy takes the port over.
        (System.getProperties()[STOP] as? Runnable)?.run()
        // -Dstub.address=127.0.0.N (with a hosts file naming it) lets several test runs share the machine
        val address = InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), port)
        val s = if (https) HttpsServer.create(address, 0).also { it.httpsConfigurator = HttpsConfigurator(sslContext()) }
        else HttpServer.create(address, 0)
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").also { it.isDaemon = true } }
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        System.getProperties()[STOP] = Runnable { s.stop(0); server = null }
        println("BackendStub on ${if (https) "https" else "http"}://${address.hostString}:$port")
        this
    }

    /** Reloads the seed state. Auth tokens of seed members stay valid, so an app that is still logged in keeps working. */
    fun reset() = synchronized(lock) {
        val old = state.tokens
        state = State.load()
        old.forEach { (t, id) -> if (state.member(id) != null) state.tokens[t] = id }
        api = Api(state, ::addLog)
        lines.clear()
    }

    /** The last code "sent" to [phone] (10 digits; a leading +7 is ignored). */
    fun smsCode(phone: String): String? = state.smsCodes[phone.filter { it.isDigit() }.takeLast(10)]

    private fun addLog(line: String) { lines.add(line) }

    private fun sslContext(): SSLContext {
        val pass = (System.getProperty("javax.net.ssl.trustStorePassword") ?: "changeit").toCharArray()
        val ks = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("javax.net.ssl.trustStore")).use { ks.load(it, pass) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(ks, pass)
        return SSLContext.getInstance("TLS").also { it.init(kmf.keyManagers, null, null) }
    }

    private fun handle(ex: HttpExchange) {
        try {
            // From the request line as sent: java.net.URI reads "//post/x/" as host "post" + path "/x/".
            val uri = ex.requestURI.toString()
            val path = uri.substringBefore('?').replace(Regex("/+"), "/")
            val query = uri.substringAfter('?', "").ifEmpty { null }
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val host = ex.requestHeaders.getFirst("Host") ?: "union-portal.example"
            if (path.startsWith("/media/")) {
                val up = Regex("/media/uploads/(\\d+)\\.jpg").matchEntire(path)?.groupValues?.get(1)?.toInt()
                val bytes = up?.let { synchronized(lock) { state.uploads[it] } } ?: pngs.getOrPut(path) { generatedPng(path) }
                val png = bytes.size > 3 && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte()
                return send(ex, if (png) "image/png" else "image/jpeg", bytes)
            }
            val segs = (if (path.endsWith("/")) path else "$path/").split('/')
            val num = { s: String -> s.isNotEmpty() && s.all { it.isDigit() } }
            val id = segs.firstOrNull(num)?.toInt()
            val key = segs.joinToString("/") { if (num(it)) "{id}" else it }
            val req = Req(ex.requestMethod, path, query, body, host, if (tls) "https" else "http",
                ex.requestHeaders.getFirst("Authorization"), id)
            val out = synchronized(lock) {
                lines.add("${req.method} $host$path " + req.params.joinToString("&") { "${it.first}=${it.second.take(40)}" })
                api.routes[key]?.invoke(req) ?: err("unknown path $path")
            }
            send(ex, "application/json; charset=utf-8", out.toString().toByteArray(Charsets.UTF_8))
        } catch (e: Throwable) {
            e.printStackTrace()
            lines.add("ERROR ${ex.requestURI}: $e")
            send(ex, "application/json; charset=utf-8", err(e.toString()).toString().toByteArray(Charsets.UTF_8))
        }
    }

    private fun send(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Start command: `BackendStub [port] [http]`; runs until killed. */
    @JvmStatic fun main(args: Array<String>) {
        start(args.getOrNull(0)?.toInt() ?: 443, args.getOrNull(1) != "http")
        Thread.currentThread().join()
    }
}
