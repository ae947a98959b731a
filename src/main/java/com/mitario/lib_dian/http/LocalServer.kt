package com.mitario.lib_dian.http

import android.content.Context
import com.mitario.lib_dian.utils.Utils

class LocalServer(context: Context, private val port: Int = 8192, jetty: Boolean = true, httpServer: HttpServer = if (jetty) JettyHttpServer(port) else NanoHttpServer(port)) : HttpServer by httpServer {
    val ip = Utils.getWiFiIpAddress(context)
    val baseUrl = "http://$ip:$port"
}
