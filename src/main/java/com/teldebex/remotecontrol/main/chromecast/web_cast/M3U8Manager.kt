package com.teldebex.remotecontrol.main.chromecast.web_cast

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

// Downloads an HLS playlist and joins its segments into one file
class M3U8Manager {

    fun getFileName(url: String): String = bare(url).substringAfterLast('/')

    // saves the playlist at dir/fileName; its path, or "" when it can't be fetched
    fun downloadM3U8FromLine(url: String, dir: String, fileName: String): String =
        try {
            // A malformed url throws MalformedURLException, which is an IOException, so the result
            // is also "".
            val file = File(dir, fileName)
            // The file is opened only after the stream opens, so an unreachable url writes no
            // file.
            URL(url).openStream().use { input ->
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { input.copyTo(it) }
            }
            file.path
        } catch (e: IOException) {
            Log.e(TAG, "playlist: ${e.message}")
            ""
        }

    fun getTsPrePath(url: String): String = bare(url).substringBeforeLast('/') + "/"

    // the segment URLs of a saved playlist, relative ones resolved against tsPrePath
    fun getTSUrlList(filePath: String, tsPrePath: String): List<String> =
        try {
            // Absolute segment URLs pass through unchanged. A malformed tsPrePath is an
            // IOException and gives an empty list.
            File(filePath).readLines().map { it.trim() }
                .filter { it.isNotEmpty() && !it.startsWith("#") }
                .map { URL(URL(tsPrePath), it).toString() }
        } catch (e: IOException) {
            Log.e(TAG, "segments: ${e.message}")
            emptyList()
        }

    // downloads the segments in order into dir/outName; its path, or "" (and no part file) when one can't be fetched
    fun downloadTs(tsList: List<String>, dir: String, outName: String): String {
        if (tsList.isEmpty()) return ""
        val file = File(dir, outName)
        try {
            file.parentFile?.mkdirs()
            // Segments are appended in list order to one stream. The first failure stops the rest.
            FileOutputStream(file).use { out ->
                tsList.forEach { ts -> URL(ts).openStream().use { it.copyTo(out) } }
            }
            return file.path
        } catch (e: IOException) {
            Log.e(TAG, "download: ${e.message}")
            // Runs after use{} has closed the stream, so the part file can be removed.
            file.delete()
        }
        return ""
    }

    private fun bare(url: String) = url.substringBefore('#').substringBefore('?')

    companion object {
        const val TAG = "M3U8Manager"
    }
}
