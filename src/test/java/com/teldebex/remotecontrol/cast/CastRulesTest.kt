/*
 * Checks the cast helpers that work without screens: the phone's streaming server, the media store
 * queries, the duration text, the HLS playlist joiner and the classing of links. The network
 * checks run against local servers on free ports, MediaStreamingServer and a JDK HttpServer, each
 * stopped in finally. tvsOff clears the TV property that CastRig.phone sets for the media store
 * test.
 */
package com.teldebex.remotecontrol.cast

import com.sun.net.httpserver.HttpServer
import com.teldebex.remotecontrol.main.chromecast.SharedUtils
import com.teldebex.remotecontrol.main.chromecast.mediaplayer.MediaStreamingServer
import com.teldebex.remotecontrol.main.chromecast.web_cast.M3U8Manager
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.utils.minute
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CastRulesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tvsOff() {
        System.clearProperty("tv.standins")
    }

    @Test
    fun streamingServerAnswersTheFileByTypeARangeOrNotFound() {
        val clip = File(tmp.root, "clip.mp4").apply { writeBytes(ByteArray(100) { it.toByte() }) }
        // Binding port 0 and closing at once yields a free port number for the server.
        val port = ServerSocket(0).use { it.localPort }
        val server = MediaStreamingServer(clip.path, port).apply { start() }
        // Every request uses the same path; the answer follows mediaFilePath, as the later changes
        // show.
        fun get(range: String? = null) = (URL("http://127.0.0.1:$port/1700000000.mp4").openConnection() as HttpURLConnection)
            .apply { range?.let { setRequestProperty("Range", it) } }
        try {
            get().run {
                // No Range header: the whole file with status 200.
                assertEquals(listOf(200, "video/mp4"), listOf(responseCode, contentType))
                assertArrayEquals(clip.readBytes(), inputStream.readBytes())
            }
            get("bytes=10-19").run {
                // The range is inclusive, ten bytes at indices 10 to 19, hence copyOfRange(10,
                // 20), with status 206 and the total 100 in Content-Range.
                assertEquals(listOf(206, "bytes 10-19/100"), listOf(responseCode, getHeaderField("Content-Range")))
                assertArrayEquals(clip.readBytes().copyOfRange(10, 20), inputStream.readBytes())
            }
            // The type follows the new file's extension without restarting the server.
            server.mediaFilePath = File(tmp.root, "song.mp3").apply { writeText("id3") }.path
            assertEquals("audio/mpeg", get().contentType)
            server.mediaFilePath = File(tmp.root, "gone.jpg").path
            // A path with no file answers 404.
            assertEquals(404, get().responseCode)
        } finally {
            server.stop()
        }
    }

    @Test
    fun mediaStoreGivesMp4VideosMp3SongsAndPhotosWithTheirAlbums() {
        CastRig.phone(tmp.root)
        val app = RuntimeEnvironment.getApplication()
        // The !! requires the value to be set by the time observeVideo returns.
        val videos = RCManager.observeVideo(app).value!!
        // v4.mkv is dropped by the mime_type filter.
        assertEquals(listOf("v1.mp4", "v2.mp4", "v3.mp4"), videos.map { it.title })
        // The stored 65000 comes back as 65, and 3725000 below as 3725.
        assertEquals(listOf(65, "video/mp4"), videos[0].run { listOf(duration, mimeType) })
        val songs = RCManager.observeAudio(app).value!!
        assertEquals(listOf("s1.mp3", "s2.mp3"), songs.map { it.title })
        // The id is taken from album_id, 7.
        assertEquals(listOf("Band", 7L, 3725), songs[0].run { listOf(artist, id, duration) })
        val photos = RCManager.observeImage(app).value!!
        assertEquals(listOf("a.jpg" to "Camera", "b.jpg" to "Camera", "c.jpg" to "Screenshots"), photos.map { File(it.path).name to it.bucketName })
    }

    @Test
    fun minuteWritesMinutesOrHours() {
        // 5 gives 0:05 and 3599 the last minute form 59:59; from 3600 hours appear, and 3725 is 1
        // hour, 2 minutes, 5 seconds, 1:02:05, also from a Long.
        assertEquals(listOf("0:05", "1:05", "59:59", "1:00:00", "1:02:05"), listOf(minute(5), minute(65), minute(3599), minute(3600), minute(3725L)))
    }

    @Test
    fun m3u8SegmentsOfAPlaylistJoinedIntoOneFile() {
        val web = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${web.address.port}"
        // The playlist mixes a relative, a root-relative and an absolute segment, with a blank
        // line and # lines that must be skipped.
        val files = mapOf(
            "/hls/index.m3u8" to "#EXTM3U\n#EXTINF:4.0,\nseg0.ts\n\n#EXTINF:4.0,\n/hls/seg1.ts\n#EXTINF:2.0,\n$base/cdn/seg2.ts\n#EXT-X-ENDLIST\n",
            "/hls/seg0.ts" to "AAA", "/hls/seg1.ts" to "BBB", "/cdn/seg2.ts" to "CC"
        )
        web.createContext("/") { ex ->
            val body = files[ex.requestURI.path]?.toByteArray()
            // Length -1 tells HttpServer there is no body, used for the 404.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            ex.responseBody.use { out -> body?.let { out.write(it) } }
        }
        web.start()
        try {
            val m3u8 = M3U8Manager()
            // The query and fragment must not reach the file name or the segment base.
            val url = "$base/hls/index.m3u8?token=x#cell=sg1"
            assertEquals(listOf("index.m3u8", "$base/hls/"), listOf(m3u8.getFileName(url), m3u8.getTsPrePath(url)))
            val playlist = m3u8.downloadM3U8FromLine(url, tmp.root.path, m3u8.getFileName(url))
            val segments = m3u8.getTSUrlList(playlist, m3u8.getTsPrePath(url))
            // seg0.ts resolves against /hls/, /hls/seg1.ts against the host root, and the absolute
            // link stays as it is.
            assertEquals(listOf("$base/hls/seg0.ts", "$base/hls/seg1.ts", "$base/cdn/seg2.ts"), segments)
            assertEquals(File(tmp.root, "joined.ts").path, m3u8.downloadTs(segments, tmp.root.path, "joined.ts"))
            // The segments are joined in playlist order: AAA, BBB, CC.
            assertEquals("AAABBBCC", File(tmp.root, "joined.ts").readText())
            // lost.ts answers 404, so the join fails with "" and removes its part file.
            assertEquals("", m3u8.downloadTs(segments + "$base/hls/lost.ts", tmp.root.path, "cut.ts"))
            assertFalse(File(tmp.root, "cut.ts").exists())
            val none = File(tmp.root, "none")
            // The missing playlist fails before mkdirs runs, so the folder is never made.
            assertEquals("", m3u8.downloadM3U8FromLine("$base/hls/missing.m3u8", none.path, "missing.m3u8"))
            // Reading the empty path fails, giving an empty list, and downloadTs returns before
            // making any folder.
            m3u8.downloadTs(m3u8.getTSUrlList("", m3u8.getTsPrePath(url)), none.path, "joined.ts")
            assertFalse(none.exists())
        } finally {
            web.stop(0)
        }
    }

    @Test
    fun videoLinksClassedByTheirFileType() {
        // Matched case-blind, with the query cut off.
        assertEquals("application/x-mpegURL", SharedUtils.getVideoMimeType("https://cdn.test/live/Master.M3U8?token=1"))
        // The fragment is cut off too.
        assertEquals("video/mp4", SharedUtils.getVideoMimeType("https://cdn.test/clip.mp4#t=3"))
        assertNull(SharedUtils.getVideoMimeType("https://cdn.test/video/watch"))
        // Only the last path segment's extension counts, so .mp4 in the host does not.
        assertNull(SharedUtils.getVideoMimeType("https://cdn.mp4/page.html"))
    }
}
