/*
 * Answers NanoHTTPD requests by treating the URI as an absolute file path, checking it against the
 * canonical root with servedFile, and streaming the file in chunks with a MIME type taken from its
 * extension. The lifecycle calls map onto NanoHTTPD's start, stop and isAlive.
 */
package com.mitario.lib_dian.http

import android.text.TextUtils
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale

/** GET /<文件绝对路径> 返回该文件，只限 root 目录里的文件 */
class NanoHttpServer(port: Int, root: File?) : NanoHTTPD(System.getProperty(HOST_PROPERTY), port), HttpServer {
    private val root = root?.canonicalFile
    private val mimeType: MutableMap<String, String> = mutableMapOf(
        "jpg" to "image/*",
        "jpeg" to "image/*",
        "png" to "image/*",
        "mp3" to "audio/*",
        "mp4" to "video/*",
        "wav" to "audio/*"
    )
    private val textPlain = "text/plain"

    override fun serve(session: IHTTPSession): Response {
        println("uri: ${session.uri}")
        println("header: ${session.headers}")
        println("params: ${session.parms}")

        // A missing or non-slash URI gets 400, and a path that is outside root, absent or a
        // directory gets 404.
        session.uri.takeIf { !TextUtils.isEmpty(it) && it.startsWith("/") }?.let { uri ->
            servedFile(uri, root)?.takeIf { it.exists() && it.isDirectory.not() }?.let {
                val extension = uri.substring((uri.lastIndexOf(".") + 1).coerceAtMost(uri.length))
                var type = mimeType[extension.lowercase(Locale.ROOT)]
                // Any extension not in the map falls back to text/plain.
                if (TextUtils.isEmpty(type)) {
                    type = textPlain
                }
                return try {
                    newChunkedResponse(Response.Status.OK, type, FileInputStream(it))
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    // The file can vanish between the exists check and opening it, and that case
                    // is answered 503.
                    newChunkedResponse(Response.Status.SERVICE_UNAVAILABLE, type, null)
                }
            } ?: return newChunkedResponse(Response.Status.NOT_FOUND, textPlain, null)
        } ?: return newChunkedResponse(Response.Status.BAD_REQUEST, textPlain, null)
    }

    override fun startServer() {
        try {
            // The start is skipped while the server is alive; an IOException from start is only
            // printed, and the server stays stopped.
            if (!isAlive) start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun stopServer() {
        stop()
    }

    override fun isRunning(): Boolean {
        return isAlive
    }
}
