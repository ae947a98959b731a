package com.mitario.lib_dian.http

import java.io.File
import org.eclipse.jetty.servlet.DefaultServlet
import org.eclipse.jetty.util.resource.FileResource
import org.eclipse.jetty.util.resource.Resource

open class ContentResourceServlet : DefaultServlet() {
    override fun getResource(pathInContext: String): Resource? {
        return try {
            (File(pathInContext).takeIf { it.exists() })?.let { FileResource.newResource(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    class VideoResourceServlet : ContentResourceServlet()
    class AudioResourceServlet : ContentResourceServlet()
}
