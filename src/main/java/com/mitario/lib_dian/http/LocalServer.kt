/*
 * Picks a Jetty or NanoHTTPD server for the port and root (by default the app's external files
 * directory), forwards the HttpServer calls to it, and builds the Wi-Fi base URL.
 */
package com.mitario.lib_dian.http

import android.content.Context
import com.mitario.lib_dian.utils.Utils
import java.io.File

class LocalServer(context: Context, private val port: Int = 8192, jetty: Boolean = true, root: File? = context.getExternalFilesDir(null), httpServer: HttpServer = if (jetty) JettyHttpServer(port, root) else NanoHttpServer(port, root)) : HttpServer by httpServer {
    val ip = Utils.getWiFiIpAddress(context)
    val baseUrl = "http://$ip:$port"
}
