// Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor): reads the video id from a link, fetches the watch page and parses the streams of its player response; answers null when that fails.
package at.huber.youtubeExtractor

import android.content.Context
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import org.json.JSONObject
import org.json.JSONTokener
import java.net.HttpURLConnection
import java.net.URL

abstract class YouTubeExtractor(context: Context) {
    private val handler = Handler(context.mainLooper)

    abstract fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?)

    fun extract(youtubeLink: String) {
        Thread {
            var files: SparseArray<YtFile>? = null
            var meta: VideoMeta? = null
            try {
                val id = Regex("(?:v=|youtu\\.be/|embed/)([\\w-]{11})").find(youtubeLink)?.groupValues?.get(1)
                    ?: throw IllegalArgumentException("no video id in $youtubeLink")
                val page = fetch("https://www.youtube.com/watch?v=$id")
                val start = page.indexOf("ytInitialPlayerResponse")
                require(start >= 0) { "no player response" }
                val player = JSONTokener(page.substring(page.indexOf('{', start))).nextValue() as JSONObject
                val details = player.getJSONObject("videoDetails")
                val thumbs = details.optJSONObject("thumbnail")?.optJSONArray("thumbnails")
                val thumb = thumbs?.optJSONObject(thumbs.length() - 1)?.optString("url") ?: ""
                meta = VideoMeta(id, details.optString("title"), thumb, details.optLong("lengthSeconds"))
                files = parseStreams(player.getJSONObject("streamingData"))
            } catch (e: Exception) {
                Log.e("YouTubeExtractor", "extraction failed: $e")
            }
            handler.post { onExtractionComplete(files, meta) }
        }.start()
    }

    private fun parseStreams(streaming: JSONObject): SparseArray<YtFile> {
        val files = SparseArray<YtFile>()
        for (key in listOf("formats", "adaptiveFormats")) {
            val list = streaming.optJSONArray(key) ?: continue
            for (i in 0 until list.length()) {
                val f = list.getJSONObject(i)
                val url = f.optString("url")
                if (url.isEmpty()) continue // ciphered stream: its URL needs the player's script
                val type = f.optString("mimeType").substringBefore(';')
                val ext = if (type == "audio/mp4") "m4a" else type.substringAfter('/')
                val audio = if (f.has("audioQuality")) f.optInt("bitrate") / 1000 else -1
                // Every stream with a plain URL is kept under its itag, with extension and bitrate
                // read from the stream's own JSON. The library instead takes formats from its
                // fixed itag table, skips unknown itags and deciphers signed URLs rather than
                // dropping them.
                files.put(f.getInt("itag"), YtFile(Format(ext, f.optInt("height", -1), audio), url))
            }
        }
        return files
    }

    private fun fetch(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 Chrome/120.0 Mobile Safari/537.36")
        try {
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
