// Stand-in TVs on this machine (shared by the ConnectSDK, SmartView and Android TV remote stand-ins) and the record of what they are told.
package standin

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.Collections
import java.util.UUID

/**
 * System property `tv.standins`: entries `kind@address:name[:code]` joined by `;`, e.g.
 * `samsung@127.0.0.2:Living Room TV;lg@127.0.0.3:Bedroom TV;androidtv@127.0.0.4:Kitchen TV:ABC123`.
 * Kinds: samsung, lg (or webos), netcast, roku, androidtv. code: the pairing key (LG/Netcast/Roku) or secret (Android TV).
 * Unset: no TVs.
 */
object TvSettings {
    class Tv(val kind: String, val ip: String, val name: String, val code: String?) {
        val id: String get() = UUID.nameUUIDFromBytes("$kind:$name".toByteArray()).toString()
    }

    /** "<address> <what>" for each call a TV stand-in got, in order. */
    @JvmField
    val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun tvs(vararg kinds: String): List<Tv> =
        (System.getProperty("tv.standins") ?: "").split(';').mapNotNull { entry ->
            val kind = entry.substringBefore('@', "").trim().lowercase().let { if (it == "webos") "lg" else it }
            val parts = entry.substringAfter('@').split(':')
            if (kind.isEmpty() || parts.size < 2) null
            else Tv(kind, parts[0].trim(), parts[1].trim(), parts.getOrNull(2)?.trim()?.ifEmpty { null })
        }.filter { it.kind in kinds }

    @JvmStatic
    fun record(ip: String, what: String) {
        calls.add("$ip $what")
        Log.i("TvStandin", "$ip $what")
    }

    @JvmStatic
    fun onMain(action: Runnable) {
        Handler(Looper.getMainLooper()).post(action)
    }
}
