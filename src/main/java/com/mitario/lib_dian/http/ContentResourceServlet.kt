package com.mitario.lib_dian.http

import java.io.File
import org.eclipse.jetty.servlet.DefaultServlet
import org.eclipse.jetty.util.resource.FileResource
import org.eclipse.jetty.util.resource.Resource

/** 返回请求路径所指的文件，只限 root 目录里的文件；没有 root 时不返回文件 */
open class ContentResourceServlet(private val root: File?) : DefaultServlet() {
    override fun getResource(pathInContext: String): Resource? {
        return try {
            (File(pathInContext).canonicalFile.takeIf { it.exists() && root != null && it.startsWith(root.canonicalFile) })?.let { FileResource.newResource(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    class VideoResourceServlet(root: File?) : ContentResourceServlet(root)
    class AudioResourceServlet(root: File?) : ContentResourceServlet(root)
}
