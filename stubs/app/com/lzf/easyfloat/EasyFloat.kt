// Stand-in for the EasyFloat floating-window library (com.lzf.easyfloat), which no registry serves:
// only the members the app calls. A FOREGROUND float is shown on top of the app's foreground activity
// and of each activity resumed later (except the filtered ones) until it is dismissed.
package com.lzf.easyfloat

import android.animation.Animator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

object EasyFloat {
    private val floats = mutableMapOf<String, Builder>()

    fun with(context: Context) = Builder(context.applicationContext as Application)

    fun dismiss(tag: String? = null) {
        floats.remove(tag)?.remove()
    }

    class Builder(private val app: Application) : Application.ActivityLifecycleCallbacks {
        private var tag = ""
        private var gravity = 0
        private var offsetX = 0
        private var offsetY = 0
        private var filter: Set<Class<*>> = emptySet()
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var view: View? = null

        fun setTag(tag: String) = apply { this.tag = tag }
        /**
         * The show pattern, side pattern, drag flag and animator are ignored here and the builder
         * is returned unchanged, whereas EasyFloat uses them to choose where the float appears, to
         * snap it to a screen edge, to let it be dragged and to animate it.
         */
        fun setShowPattern(showPattern: ShowPattern) = this
        fun setSidePattern(sidePattern: SidePattern) = this
        fun setDragEnable(dragEnable: Boolean) = this
        fun setAnimator(animator: Animator?) = this
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }
        fun setFilter(vararg clazz: Class<*>) = apply { filter = clazz.toSet() }
        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun show() {
            floats.remove(tag)?.remove()
            floats[tag] = this
            app.registerActivityLifecycleCallbacks(this)
            ActivityUtils.getTopActivity()?.takeIf { !it.isFinishing }?.let { onActivityResumed(it) }
        }

        internal fun remove() {
            app.unregisterActivityLifecycleCallbacks(this)
            (view?.parent as? ViewGroup)?.removeView(view)
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity.javaClass in filter) return
            val v = view ?: LayoutInflater.from(app).inflate(layoutId, null).also {
                view = it
                invokeView?.invoke(it)
            }
            (v.parent as? ViewGroup)?.removeView(v)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
            params.setMargins(offsetX, offsetY, offsetX, offsetY)
            (activity.window.decorView as ViewGroup).addView(v, params)
        }

        override fun onActivityPaused(activity: Activity) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
