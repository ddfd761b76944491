/*
 * Serves one local file over HTTP for casting: every GET, whatever its path, returns the file at
 * filePath with a MIME type chosen from its extension. filePath is mutable, so the served file can
 * change without restarting the server. Any other method, an unsupported extension or a missing
 * file yields a 400 plain-text reply.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.view

import com.amazon.whisperlink.util.NanoHTTPD
import java.io.FileInputStream
import java.io.FileNotFoundException

class WebServer(private val port: Int, var filePath: String) : NanoHTTPD(port) {

    override fun serve(session: IHTTPSession): Response {
        var response: Response
        when (session.method) {

            Method.GET -> {
                var inputStream: FileInputStream? = null

                // Text after the last dot, case-sensitive; a path with no dot yields the whole
                // path, which matches no case, and "JPG" is likewise rejected.
                val type = filePath.substringAfterLast(".")
                val mime = when (type) {
                    "jpg", "jpeg" -> "image/jpeg"
                    "png" -> "image/png"
                    "mp3" -> "audio/mp3"
                    "mp4" -> "video/mp4"
                    else -> {
                        return Response(
                            Response.Status.BAD_REQUEST, "text/plain",
                            "HTTPError: HTTP 8: BAD REQUEST"
                        )
                    }
                }

                try {
                    inputStream = FileInputStream(filePath)
                } catch (e: FileNotFoundException) {
                    return Response(
                        Response.Status.BAD_REQUEST, "text/plain",
                        "HTTPError: HTTP 8: BAD REQUEST"
                    )
                }
                response = Response(Response.Status.OK, mime, inputStream)

            }
            else -> {
                response = Response(
                    Response.Status.BAD_REQUEST, "text/plain",
                    "HTTPError: HTTP 8: BAD REQUEST"
                )
            }
        }

        return response
    }

}
