/*
 * Declares the start, stop and running contract for LAN file servers, plus the shared rule that
 * confines served paths to root.
 */
package com.mitario.lib_dian.http

import java.io.File

/**
 * 描述：定义提供局域网访问的服务器能力，与具体实现无关
 *
 */
interface HttpServer {
    fun startServer()
    fun stopServer()
    fun isRunning(): Boolean
}

/** 请求路径所指的文件，只在它位于 root（已规范化）目录里时返回；没有 root 时不返回 */
internal fun servedFile(path: String, root: File?): File? =
    File(path).canonicalFile.takeIf { root != null && it.startsWith(root) }
