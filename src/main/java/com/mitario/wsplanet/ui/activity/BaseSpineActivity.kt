/*
 * Base screen built on libGDX's AndroidApplication that sets up a full-screen activity with a
 * fixed start-up order. onCreate hides the bars, registers the activity on the shared stack, and
 * runs the subclass hooks initView, initData and initEvent in that order. It then offers a retry
 * dialog when offline and binds the audio service. onDestroy undoes the stack registration and the
 * binding. generateBoyGLSurfaceView renders an ApplicationAdapter into a translucent view and
 * places it behind a container's other children.
 */
package com.mitario.wsplanet.ui.activity

import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.IBinder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.blankj.utilcode.util.NetworkUtils
import com.telvoro.base.dialog.YYAlertDialog
import com.telvoro.base.service.AudioManager
import com.telvoro.base.service.ServiceToken
import com.telvoro.base.utils.ActivityStackManager
import com.blankj.utilcode.util.BarUtils

abstract class BaseSpineActivity : AndroidApplication(), ServiceConnection {
    /**
     * Holds the binding from bindToService; it is null before binding and after unbinding.
     */
    private var mToken: ServiceToken? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ActivityStackManager.addActivityToStack(this)
        setStatusBar()
        initView(savedInstanceState)
        initData(savedInstanceState)
        initEvent()
        // Checked only after initData has already run once; the dialog's retry runs initData
        // again.
        if (!NetworkUtils.isConnected()) {
            networkDialog(savedInstanceState)
        }
        mToken = AudioManager.bindToService(this, this)
    }

    /**
     * Reload reopens this dialog for as long as the device stays offline, and calls initData once
     * a connection exists; cancel finishes the activity.
     */
    private fun networkDialog(savedInstanceState: Bundle?) {
        YYAlertDialog(this)
            .addTitle(
                "啊呀,网络出错咯..\n快检查一下网络吧~")
            .addConfirm(
                "重新加载") {
                it.dismiss()
                if (!NetworkUtils.isConnected()) {
                    networkDialog(savedInstanceState)
                } else {
                    initData(savedInstanceState)
                }
            }.addCancel("退出") {
                it.dismiss()
                finish()
            }.show()
    }

    /**
     * 设置状态栏
     */
    private fun setStatusBar() {
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarVisibility(this, false)
    }

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun initEvent()


    fun generateBoyGLSurfaceView(boyAdapter: ApplicationAdapter?, flSpine: ViewGroup,focusView:View?) {
        val configuration = AndroidApplicationConfiguration()
        // The chained assignments set a, b, g and r all to 8, giving 8 bits per channel including
        // alpha, which the translucent format below relies on.
        configuration.a = 8
        configuration.b = configuration.a
        configuration.g = configuration.b
        configuration.r = configuration.g
        configuration.useTextureView = true

        val glSurfaceView = initializeForView(boyAdapter, configuration)
        // With useTextureView set, the format and z-order changes apply only when the backend
        // still returns a SurfaceView.
        if (glSurfaceView is SurfaceView) {
            glSurfaceView.holder.setFormat(PixelFormat.TRANSLUCENT)
            glSurfaceView.setZOrderOnTop(true)
        }
        showSpine(glSurfaceView,flSpine,focusView)
    }


    private fun showSpine(glSurfaceView: View, container: ViewGroup, focusView:View?) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        glSurfaceView.layoutParams = params
        // Index 0 puts the render view behind the container's existing children, and focus is
        // requested afterwards so focusView keeps input.
        container.addView(glSurfaceView, 0, params)
        focusView?.requestFocus()
    }


    override fun onDestroy() {
        super.onDestroy()
        ActivityStackManager.popActivityToStack(this)
        // Unbinds only while a token is held, then clears it so the unbind cannot run twice.
        if (mToken != null) {
            AudioManager.unbindFromService(mToken!!)
            mToken = null
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {

    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }

}
