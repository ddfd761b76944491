/*
 * Each request reads mediaFilePath once and answers from that file: 404 when it is not a regular
 * file, 200 with the whole file when no usable Range header came, 206 with the first requested
 * range, or 416 when that range is empty or starts past the end. serve calls parseRange to turn
 * the header into first and last byte indexes, clamped to the file, then wraps the file in
 * FileRange so the body holds exactly the bytes stated in Content-Range. mimeType picks the
 * Content-Type from the file extension for the 200 and 206 cases.
 */
package com.teldebex.remotecontrol.main.chromecast.mediaplayer

import com.amazon.whisperlink.util.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.FilterInputStream
import java.io.InputStream

// Serves the file at mediaFilePath under any path, whole or by byte range, for a TV to play
class MediaStreamingServer(filePath: String, port: Int) : NanoHTTPD(port) {

    /**
     * Volatile so a path set from another thread is seen by the threads serving requests; a
     * request already running keeps the file it read.
     */
    @Volatile
    var mediaFilePath: String = filePath

    override fun serve(session: IHTTPSession): Response {
        val file = File(mediaFilePath)
        // Also rejects directories and missing paths, so length below always comes from a real
        // file.
        if (!file.isFile) {
            return Response(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found")
        }
        val length = file.length()
        // taken off: NanoHTTPD 2.1.1 keeps a connection's headers for its next request
        val range = parseRange(session.headers.remove("range"), length)
            ?: return Response(Response.Status.OK, mimeType(file), FileRange(file, 0, length)).apply {
                addHeader("Accept-Ranges", "bytes")
            }
        val (start, end) = range
        if (start > end) {
            return Response(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "").apply {
                addHeader("Content-Range", "bytes */$length")
            }
        }
        // For a 1000-byte file, bytes=0-499 sends 500 bytes with Content-Range bytes 0-499/1000.
        return Response(Response.Status.PARTIAL_CONTENT, mimeType(file), FileRange(file, start, end - start + 1)).apply {
            addHeader("Accept-Ranges", "bytes")
            addHeader("Content-Range", "bytes $start-$end/$length")
        }
    }

    // "bytes=a-b", "bytes=a-" or "bytes=-n" as first and last byte; null when there is no usable range
    private fun parseRange(header: String?, length: Long): Pair<Long, Long>? {
        // Only the first range of a list is used, so bytes=0-9,20-29 serves 0-9. A header without
        // the bytes= prefix keeps its text, fails to parse as a number and so gets the whole file.
        val spec = header?.trim()?.removePrefix("bytes=")?.substringBefore(',') ?: return null
        val first = spec.substringBefore('-').trim()
        val last = spec.substringAfter('-', "").trim()
        return if (first.isEmpty()) {
            // A suffix range counts from the end: bytes=-200 on 1000 bytes gives (800, 999), and
            // bytes=-5000 is clamped to (0, 999).
            val suffix = last.toLongOrNull() ?: return null
            maxOf(0, length - suffix) to length - 1
        } else {
            val start = first.toLongOrNull() ?: return null
            // An open end runs to the last byte, so bytes=500- gives (500, 999), and an end past
            // the file is cut to length - 1. With no dash at all, bytes=5 reads as 5 to the end.
            start to minOf(last.toLongOrNull() ?: (length - 1), length - 1)
        }
    }

    /**
     * The extension is lowercased first, so clip.MP4 maps to video/mp4; no extension or any other
     * one falls back to application/octet-stream.
     */
    private fun mimeType(file: File): String = when (file.extension.lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        "mp3" -> "audio/mpeg"
        "mp4" -> "video/mp4"
        else -> "application/octet-stream"
    }

    // `left` bytes of the file from `start`; NanoHTTPD sends available() bytes
    private class FileRange(file: File, start: Long, private var left: Long) :
        FilterInputStream(FileInputStream(file).apply { skip(start) }) {

        override fun available(): Int = minOf(left, Int.MAX_VALUE.toLong()).toInt()

        override fun read(): Int {
            if (left <= 0) return -1
            return super.read().also { if (it >= 0) left-- }
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (left <= 0) return -1
            // len is clamped to left so no read passes the range: with left at 3 and an 8192-byte
            // buffer, at most 3 bytes come back, and -1 follows even if the file goes on.
            return super.read(b, off, minOf(len.toLong(), left).toInt()).also { if (it > 0) left -= it }
        }
    }
}
