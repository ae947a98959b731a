package com.mitario.lib_dian.http

/**
 * 描述：定义提供局域网访问的服务器能力，与具体实现无关
 *
 */
interface HttpServer {
    fun startServer()
    fun stopServer()
    fun isRunning(): Boolean
}
