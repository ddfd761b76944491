// Stand-in for the maker's IR code server (the API network.RCApi calls): answers GET brands?device= and
// GET controls?device=&brand= from the data file ir-codes.json next to this file, on a loopback port (system property ir.port, 8089 by default).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class IrCodeServer(port: Int = 8089, data: File = File("stubs/standin/ir-codes.json")) {
    // device type -> [{"id", "name", "codes": [code sets in RemoteKey field names]}]
    private val devices: JsonObject = JsonParser.parseString(data.readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/brands") { answer(it) { q -> brands(q["device"]) } }
        server.createContext("/controls") { answer(it) { q -> codeSets(q["device"], q["brand"]) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun brandsOf(device: String?): JsonArray? = devices.get(device?.lowercase())?.asJsonArray

    private fun brands(device: String?): JsonElement? = brandsOf(device)?.let { list ->
        JsonArray().apply {
            list.forEach { b ->
                add(JsonObject().apply {
                    add("id", b.asJsonObject["id"])
                    add("name", b.asJsonObject["name"])
                    addProperty("device", device!!.lowercase())
                })
            }
        }
    }

    private fun codeSets(device: String?, brand: String?): JsonElement? =
        brandsOf(device)?.firstOrNull { it.asJsonObject["name"].asString.equals(brand, true) }?.asJsonObject?.get("codes")

    private fun answer(exchange: HttpExchange, find: (Map<String, String>) -> JsonElement?) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val data = find(query)
        val body = JsonObject().apply {
            addProperty("code", if (data != null) 200 else 404)
            addProperty("message", if (data != null) "success" else "unknown device or brand: $query")
            add("data", data)
        }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = (System.getProperty("ir.port") ?: "8089").toInt()
            IrCodeServer(port).start()
            println("IR code server on http://localhost:$port/ (brands?device=tv|ac, controls?device=TV&brand=SAMSUNG)")
        }
    }
}
