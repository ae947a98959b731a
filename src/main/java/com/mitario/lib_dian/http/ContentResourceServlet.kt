/*
 * Serves Jetty requests by passing the request path through servedFile, so only existing files
 * under the canonical root come back; the video and audio subclasses add nothing of their own.
 */
package com.mitario.lib_dian.http

import java.io.File
import org.eclipse.jetty.servlet.DefaultServlet
import org.eclipse.jetty.util.resource.FileResource
import org.eclipse.jetty.util.resource.Resource

/** 返回请求路径所指的文件，只限 root 目录里的文件；没有 root 时不返回文件 */
open class ContentResourceServlet(root: File?) : DefaultServlet() {
    /**
     * Canonicalized once so that servedFile's prefix check compares resolved paths.
     */
    private val root = root?.canonicalFile

    override fun getResource(pathInContext: String): Resource? {
        return try {
            (servedFile(pathInContext, root)?.takeIf { it.exists() })?.let { FileResource.newResource(it) }
        } catch (e: Exception) {
            // Any failure while resolving the file is printed and answered as no resource.
            e.printStackTrace()
            null
        }
    }

    class VideoResourceServlet(root: File?) : ContentResourceServlet(root)
    class AudioResourceServlet(root: File?) : ContentResourceServlet(root)
}
