/*
 * Base activity that, in onCreate, registers itself with ActivityStackManager, runs a fixed setup
 * sequence, shows a retry dialog when there is no network, and binds to the audio service through
 * AudioManager. The ServiceToken returned by that bind is kept until onDestroy, where the activity
 * leaves the stack and the token is unbound and cleared.
 */
package com.telvoro.base.mvvm

import android.content.ComponentName
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.NetworkUtils
import com.telvoro.base.dialog.YYAlertDialog
import com.telvoro.base.ktx.toasterShow
import com.telvoro.base.service.AudioManager
import com.telvoro.base.service.ServiceToken
import com.telvoro.base.utils.ActivityStackManager
import com.blankj.utilcode.util.BarUtils

abstract class BaseActivity : AppCompatActivity(), IBaseView, ServiceConnection {

    /**
     * Set in onCreate and cleared in onDestroy; null means there is nothing to unbind.
     */
    private var mToken: ServiceToken? = null

    override var isInitialize = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ActivityStackManager.addActivityToStack(this)
        // Setup runs before the network check, so views are built and the first loadData(false) is
        // attempted even when offline.
        initialize()
        if (!NetworkUtils.isConnected()) {
            networkDialog()
        }
        mToken = AudioManager.bindToService(this, this)
    }

    /**
     * Orientation and bars are set before views are built; isInitialize becomes true only after
     * loadData(false) returns.
     */
    open fun initialize() {
        initScreenOrientation()
        initStatusBar()
        initView()
        initEvent()
        loadData(false)
        isInitialize = true
    }

    private fun networkDialog() {
        YYAlertDialog(this)
            .addTitle("啊呀,网络出错咯..\n快检查一下网络吧~")
            .addConfirm(
                "重新加载"
            ) { dialog ->
                dialog?.dismiss()
                // Retrying while still offline reopens the same dialog, so the user stays in this
                // loop until the network is back or they choose to exit.
                if (!NetworkUtils.isConnected()) {
                    networkDialog()
                } else {
                    loadData(false)
                }
            }
            .addCancel("退出") { dialog ->
                dialog?.dismiss()
                finish()
            }
            .show()
    }

    fun toast(msg: String) = toasterShow(msg)

    open fun initStatusBar() {
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarVisibility(this, false)
    }

    open fun initScreenOrientation() {
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStackManager.popActivityToStack(this)
        // Clearing the token makes a repeated onDestroy skip the unbind.
        if (mToken != null) {
            AudioManager.unbindFromService(mToken!!)
            mToken = null
        }
    }

    override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {

    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }
}
