// Stand-in for libGDX's Android backend (com.badlogic.gdx.backends.android.AndroidApplication): its
// GL surface and Android-only natives can't run off a device, and no served version is a
// FragmentActivity. This one is an AppCompatActivity whose initializeForView runs the listener on
// libGDX's headless backend (real gdx core and desktop natives), reading Gdx.files.internal from the
// app's assets and drawing through a GL that does nothing, and returns a plain View.
package com.badlogic.gdx.backends.android

import android.content.res.AssetManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.badlogic.gdx.ApplicationListener
import com.badlogic.gdx.Files
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.headless.HeadlessApplication
import com.badlogic.gdx.backends.headless.HeadlessFiles
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.graphics.GL20
import java.io.File
import java.io.InputStream
import java.lang.reflect.Proxy
import java.nio.IntBuffer

open class AndroidApplication : AppCompatActivity() {
    private var headless: HeadlessApplication? = null

    fun initializeForView(listener: ApplicationListener?, config: AndroidApplicationConfiguration): View {
        val assets = assets
        if (listener != null) headless = HeadlessApplication(object : ApplicationListener by listener {
            override fun create() {
                // Runs on the headless loop thread before the listener's own create.
                Gdx.files = object : Files by HeadlessFiles() {
                    override fun internal(path: String): FileHandle = AssetFileHandle(assets, path)
                }
                Gdx.gl = noGl
                Gdx.gl20 = noGl
                listener.create()
            }
        })
        return View(this)
    }

    override fun onDestroy() {
        headless?.exit()
        super.onDestroy()
    }

    /** An internal file read from the APK's assets, as the Android backend does. */
    private class AssetFileHandle(private val assets: AssetManager, path: String) :
        FileHandle(File(path), Files.FileType.Internal) {
        override fun read(): InputStream = assets.open(path())
        override fun child(name: String): FileHandle = AssetFileHandle(assets, File(file, name).path)
        override fun parent(): FileHandle = AssetFileHandle(assets, file.parent ?: "")
        override fun sibling(name: String): FileHandle = parent().child(name)
    }

    private companion object {
        /** No GL here: shaders compile and link, every other call does nothing. */
        val noGl = Proxy.newProxyInstance(GL20::class.java.classLoader, arrayOf(GL20::class.java)) { _, m, args ->
            when {
                m.name == "glGetShaderiv" || m.name == "glGetProgramiv" -> {
                    val ok = args[1] == GL20.GL_COMPILE_STATUS || args[1] == GL20.GL_LINK_STATUS
                    (args[2] as IntBuffer).put(0, if (ok) 1 else 0)
                    null
                }
                m.name == "glCreateShader" || m.name == "glCreateProgram" -> 1
                m.returnType == Int::class.javaPrimitiveType -> 0
                m.returnType == Boolean::class.javaPrimitiveType -> false
                m.returnType == String::class.java -> ""
                else -> null
            }
        } as GL20
    }
}
