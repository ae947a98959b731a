/*
 * Base activity built on a ViewBinding. onCreate sets the binding root as content, registers with
 * ActivityStackManager and applies the status bar. It then runs initView on the binding,
 * initEvent, initObserve and initRequestData, in that order. It shows a retry dialog when offline
 * unless a subclass turns the check off, and it binds to the audio service through AudioManager,
 * unbinding the ServiceToken in onDestroy.
 */
package com.telvoro.base.mvvm.v

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NetworkUtils
import com.telvoro.base.dialog.YYAlertDialog
import com.telvoro.base.service.AudioManager
import com.telvoro.base.service.ServiceToken
import com.telvoro.base.utils.ActivityStackManager
import kotlin.LazyThreadSafetyMode

abstract class BaseFrameActivity<VB : ViewBinding> : AppCompatActivity(), FrameView<VB>,
    ServiceConnection {

    /**
     * Created by createVB() on first access, which is setContentView in onCreate; the lazy is
     * unsynchronized, so it is meant for main-thread use only.
     */
    val mBinding : VB by lazy(LazyThreadSafetyMode.NONE) { createVB() }

    private var mToken: ServiceToken? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        ActivityStackManager.addActivityToStack(this)
        setStatusBar()
        //数据初始化
        mBinding.initView()
        initEvent()
        initObserve()
        initRequestData()

        if (!NetworkUtils.isConnected() && isConnected()) {
            networkDialog()
        }
        mToken = AudioManager.bindToService(this, this)
    }

    /**
     * Subclasses return false to suppress the offline dialog, both at start and on retry.
     */
    open fun isConnected(): Boolean = true

    open fun setStatusBar() {

    }




    fun openActivity(clazz: Class<*>,bundle: Bundle?) {
        val intent = Intent(this, clazz)
        // A null bundle starts the activity with no extras.
        if (bundle != null){
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    private fun networkDialog() {
        YYAlertDialog(this)
            .addTitle("啊呀,网络出错咯..\n快检查一下网络吧~")
            .addConfirm(
                "重新加载"
            ) { dialog ->
                dialog?.dismiss()
                if (!NetworkUtils.isConnected() && isConnected()) {
                    networkDialog()
                } else {
                    // Once online, only initRequestData is repeated; views and observers set up in
                    // onCreate are kept.
                    initRequestData()
                }
            }
            .addCancel("退出") { dialog ->
                dialog?.dismiss()
                finish()
            }
            .show()
    }




    override fun onDestroy() {
        super.onDestroy()
        ActivityStackManager.popActivityToStack(this)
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
