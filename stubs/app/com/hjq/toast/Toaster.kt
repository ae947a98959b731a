// Stand-in for the Toaster library (com.hjq.toast), which no registry serves: only the members the
// app calls. Shows a plain android.widget.Toast with the style's view, on the main thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.hjq.toast.config.IToastStyle

class ToastParams {
    var text: CharSequence? = null
    var style: IToastStyle<*>? = null
}

object Toaster {
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun show(params: ToastParams) {
        if (!::application.isInitialized) return
        Handler(Looper.getMainLooper()).post {
            val toast = Toast.makeText(application, params.text, Toast.LENGTH_SHORT)
            params.style?.createView(application)?.let { view ->
                view.findViewById<TextView>(android.R.id.message)?.text = params.text
                toast.view = view
            }
            toast.show()
        }
    }
}
