package com.teldebex.remotecontrol.main.chromecast

object SharedUtils {
    // The type of a video link by its file extension, null for other links
    fun getVideoMimeType(url: String): String? =
        when (url.substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase()) {
            "m3u8" -> "application/x-mpegURL"
            "mp4" -> "video/mp4"
            else -> null
        }
}
