// Stand-in for a Samsung Tizen TV on the network: a device of the `tv.standins` setting that answers GET http://<ip>:8001/api/v2/
// with its device info and serves wss://<ip>:8002/api/v2/channels/samsung.remote.control (self-signed TLS made at start).
// A client without a known token gets the TV's prompt, answered by the setting's code: accept (default), refuse or timeout.
// Records "<ip> open <path>" and every message it gets in TvSettings.calls, and prints them.
package standin

import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.DefaultSSLWebSocketServerFactory
import org.java_websocket.server.WebSocketServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class SamsungTv(private val tv: TvSettings.Tv) {
    @Volatile
    var answer: String = tv.code ?: "accept"
    /**
     * Model name and version are fixed for every TV in this stub, while a real TV reports its own.
     */
    private val info = """{"device":{"id":"uuid:${tv.id}","name":"${tv.name}","modelName":"QE55Q60T","ip":"${tv.ip}"},""" +
        """"id":"uuid:${tv.id}","name":"${tv.name}","type":"Samsung SmartTV","uri":"http://${tv.ip}:8001/api/v2/","version":"2.0.25"}"""
    private val http = HttpServer.create(InetSocketAddress(tv.ip, 8001), 0)
    private val started = CountDownLatch(1)
    private val socket = object : WebSocketServer(InetSocketAddress(tv.ip, 8002)) {
        override fun onStart() = started.countDown()

        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
            val path = handshake.resourceDescriptor
            record("open $path")
            if (!path.startsWith(CHANNEL)) return conn.close(1008, "unknown channel")
            val token = path.substringAfter("token=", "").substringBefore('&').let { URLDecoder.decode(it, "UTF-8") }
            if (token.isNotEmpty() && "${tv.ip} $token" in tokens) return conn.send(connected(token))
            Thread {
                Thread.sleep(500) // the viewer looks at the prompt
                // This stub gives the setting's answer after a fixed half second, while a real TV
                // waits for the viewer's choice on screen.
                when (answer) {
                    "refuse" -> conn.send("""{"event":"ms.channel.unauthorized"}""").also { conn.close() }
                    "timeout" -> conn.send("""{"event":"ms.channel.timeOut"}""").also { conn.close() }
                    else -> UUID.randomUUID().toString().take(8).let { tokens.add("${tv.ip} $it"); conn.send(connected(it)) }
                }
            }.start()
        }

        // Messages are only recorded, while a real TV carries out the ms.remote.control key
        // presses it is sent.
        override fun onMessage(conn: WebSocket, message: String) = record(message)
        override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}
        override fun onError(conn: WebSocket?, ex: Exception) = record("error ${ex.message}")
    }

    private fun connected(token: String) =
        """{"data":{"clients":[],"id":"${UUID.randomUUID()}","token":"$token"},"event":"ms.channel.connect"}"""

    private fun record(what: String) {
        TvSettings.calls.add("${tv.ip} $what")
        println("Samsung TV ${tv.ip}: $what")
    }

    fun start(): SamsungTv {
        http.createContext("/api/v2/") { exchange ->
            val body = info.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
        socket.isReuseAddr = true
        socket.setWebSocketFactory(DefaultSSLWebSocketServerFactory(tls))
        socket.start()
        started.await(10, TimeUnit.SECONDS)
        println("Samsung TV stand-in \"${tv.name}\" on ${tv.ip}: http :8001, wss :8002")
        return this
    }

    fun stop() {
        http.stop(0)
        socket.stop(1000)
    }

    companion object {
        private const val CHANNEL = "/api/v2/channels/samsung.remote.control"
        /**
         * Tokens are held only in this process's memory, so a restart forgets every pairing, while
         * a real TV keeps the clients it has accepted.
         */
        private val tokens = ConcurrentHashMap.newKeySet<String>()

        // a self-signed certificate made by the JDK's keytool
        private val tls: SSLContext by lazy {
            val file = File.createTempFile("samsung-tv", ".p12").apply { delete(); deleteOnExit() }
            val password = UUID.randomUUID().toString()
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            ProcessBuilder(keytool, "-genkeypair", "-alias", "tv", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=Samsung TV stand-in", "-storetype", "PKCS12", "-keystore", file.path,
                "-storepass", password, "-keypass", password).inheritIO().start().waitFor()
            val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password.toCharArray()) } }
            val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password.toCharArray()) }
            SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
        }

        /** Starts every Samsung TV of the setting `tv.standins` and keeps them running. */
        @JvmStatic
        fun main(args: Array<String>) {
            val tvs = TvSettings.tvs("samsung").map { SamsungTv(it).start() }
            if (tvs.isEmpty()) println("No Samsung TV in -Dtv.standins")
            else Thread.currentThread().join()
        }
    }
}
