/*
 * Activity on BaseFrameActivity whose setStatusBar hides the status and navigation bars and makes
 * the status bar transparent with light mode off.
 */
package com.telvoro.base.mvvm.v

import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils

abstract class BaseActivity<VB : ViewBinding> : BaseFrameActivity<VB>() {

    override fun setStatusBar() {
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarVisibility(this, false)
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, false)
    }

}
