/*
 * Wraps an embedded Jetty Server bound to the port and to the host from the lib_dian.http.host
 * property, defaulting to 0.0.0.0. Every path under "/" goes to one ContentResourceServlet built
 * with root.
 */
package com.mitario.lib_dian.http

import java.io.File
import java.net.InetSocketAddress
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.servlet.ServletContextHandler
import org.eclipse.jetty.servlet.ServletHolder

/** 监听地址，默认所有网卡；测试可设为 127.0.0.1 */
internal const val HOST_PROPERTY = "lib_dian.http.host"

/**
 * 描述：基于 Jetty 的实现，GET /<文件绝对路径> 由 ContentResourceServlet 返回该文件（只限 root 目录里的文件）
 */
class JettyHttpServer(port: Int, root: File?) : HttpServer {
    private val server = Server(InetSocketAddress(System.getProperty(HOST_PROPERTY, "0.0.0.0"), port)).apply {
        handler = ServletContextHandler().apply { addServlet(ServletHolder(ContentResourceServlet(root)), "/") }
    }

    override fun startServer() {
        try {
            // Repeated calls do not restart a started server, and start failures are only printed,
            // so callers learn the outcome from isRunning.
            if (!server.isStarted) server.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun stopServer() {
        server.stop()
    }

    override fun isRunning(): Boolean {
        return server.isStarted
    }
}
