package com.mitario.lib_dian.http

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalServerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val media = context.getExternalFilesDir(null)!! // the folder the servers serve by default
    /**
     * A ServerSocket on port 0 gets a free port and is closed at once. Both servers in the loop,
     * and the second test, reuse this port one after another.
     */
    private val port = ServerSocket(0).use { it.localPort }

    @Before fun localhostOnly() {
        System.setProperty(HOST_PROPERTY, "127.0.0.1")
    }

    /** The host app's calls: LocalServer(ctx, port, jetty).startServer(), then baseUrl + file path; none outside the folder. */
    @Test fun bothServersStreamAFileByItsPathInsideTheirFolderOnly() {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"))
        shadowOf(context.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        val video = File(media, "lesson.mp4").apply { writeBytes(ByteArray(70_000) { it.toByte() }) }
        val private = File(context.filesDir, "settings.xml").apply { writeText("<map/>") }
        for ((jetty, type) in listOf(true to "video/mp4", false to "video/*")) {
            val server = LocalServer(context, port, jetty)
            assertEquals("http://192.168.1.23:$port", server.baseUrl)
            server.startServer()
            try {
                assertTrue(server.isRunning())
                val conn = get(video.absolutePath)
                assertEquals(200, conn.responseCode)
                assertEquals(type, conn.contentType)
                // The 70,000 bytes cycle through all byte values, since it.toByte() wraps at 256,
                // so a truncated or reordered body fails this comparison.
                assertTrue(video.readBytes().contentEquals(conn.inputStream.readBytes()))
                assertEquals(404, get(video.absolutePath + ".gone").responseCode)
                // settings.xml is a real file in filesDir, outside the served folder, so an
                // existing path must still answer 404.
                assertEquals(404, get(private.absolutePath).responseCode)
                // A request line whose path lacks the leading slash must get 400. It goes over a
                // raw socket because URL always sends a path that starts with a slash.
                assertEquals(400, rawStatus("GET lesson.mp4 HTTP/1.1"))
            } finally {
                server.stopServer()
            }
            // isRunning must turn false once stopServer returns, before the loop starts the second
            // server on the same port.
            assertFalse(server.isRunning())
        }
    }

    @Test fun nanoServesUnknownTypesAsTextNoDirectoriesAndRestarts() {
        val notes = File(media, "notes.md").apply { writeText("# hi") }
        val server = LocalServer(context, port, jetty = false).apply { startServer() }
        try {
            assertEquals("text/plain", get(notes.absolutePath).contentType)
            // A directory inside the served folder answers 404 rather than a listing.
            assertEquals(404, get(media.absolutePath).responseCode)
            // The same instance is stopped and started again, and it must then serve the file on
            // the same port.
            server.stopServer()
            server.startServer()
            assertEquals(200, get(notes.absolutePath).responseCode)
        } finally {
            server.stopServer()
        }
    }

    private fun get(path: String) = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection

    private fun rawStatus(requestLine: String) = Socket("127.0.0.1", port).use {
        it.getOutputStream().write("$requestLine\r\nHost: localhost\r\n\r\n".toByteArray())
        // Reads only the status line and takes its second space-separated field, e.g. "HTTP/1.1
        // 400 Bad Request" gives 400.
        it.getInputStream().bufferedReader().readLine().split(" ")[1].toInt()
    }
}
