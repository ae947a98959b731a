/*
 * Shows an about screen whose right toolbar button, when visible, opens an account-cancellation
 * dialog. Confirming it chains three background requests: delete the account, then log out and
 * clear local login data, then log in again and save the new session. Each step starts inside the
 * collect of the previous flow, so the order is fixed and a step that never emits stops the chain.
 * After the new login, unless the login type is 1, it shows a toast and returns to MainActivity.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPStaticUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.toasterShow
import com.telvoro.base.mvvm.BaseActivity
import com.telvoro.base.utils.ActivityStackManager
import com.mitario.wsplanet.config.ChannelConfig
import com.mitario.wsplanet.config.LoginConfig
import com.mitario.wsplanet.databinding.ActivityAboutBinding
import com.mitario.wsplanet.net.Repository
import com.mitario.wsplanet.ui.dialog.CancelAccountDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class AboutUsActivity :BaseActivity(){

    private val mBinding:ActivityAboutBinding by ActivityViewBinding(ActivityAboutBinding::class.java,this)

    private val repository: Repository by inject()

    override fun initView() {
        mBinding.toolBar.tvTitle.visibility = View.VISIBLE
        mBinding.toolBar.tvTitle.text = "关于本软件"
        // The cancel-account button is shown only when ChannelConfig.isBaiChuan() is false.
        if (!ChannelConfig.isBaiChuan()){
            mBinding.toolBar.ivRight.visibility = View.VISIBLE
        }
        mBinding.tvContent.textSize = 18f
    }

    override fun initEvent() {
        //300ms 内的重复点击不响应
        var backLastClickTimeMs = System.currentTimeMillis()
        mBinding.toolBar.ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - backLastClickTimeMs > 300) {
                finish()
                // The time is updated only on an accepted click, so ignored taps do not extend the
                // 300 ms window.
                backLastClickTimeMs = currentTimeMillis
            }
        }
        var rightLastClickTimeMs = System.currentTimeMillis()
        mBinding.toolBar.ivRight.setOnClickListener{
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - rightLastClickTimeMs > 300) {
                // Confirm dismisses the dialog before the deletion starts. Cancel only dismisses
                // it.
                CancelAccountDialog(this).initView().addConfirm {
                    it.dismiss()
                    deleteAccount()
                }.addCancel {
                    it.dismiss()
                }.show()
                rightLastClickTimeMs = currentTimeMillis
            }
        }
    }

    override fun loadData(isLoadMore: Boolean) {


    }

    private fun deleteAccount() {
        lifecycleScope.launchIO(
            tryBlock = {
                repository.deleteAccount().collect {
                    // Logout runs once for each value the delete flow emits.
                    logout()
                }
            }
        )
    }

   private fun logout() {
        lifecycleScope.launchIO(
            tryBlock = {
                async { repository.logout() }.await().collect{
                    //清除本地登录信息后重新登录
                    LoginConfig.loginOut()
                    // Login is called after LoginConfig.loginOut, so the new session replaces the
                    // data that was just cleared.
                    login()
                }
            }
        )
    }

    /**
     * 登录
     */
    private fun login(){
        lifecycleScope.launchIO(
            tryBlock = {
                async { repository.login(LoginConfig.loginRequestBody()) }.await().collect{
                    // The preference writes, toast and navigation run on the main thread, inside
                    // the coroutine launched through launchIO.
                    withContext(Dispatchers.Main) {
                        SPStaticUtils.put("token", it.token)
                        SPStaticUtils.put("createTime", it.userInfo.createTime)
                        SPStaticUtils.put("login_id", it.userInfo.id)
                        SPStaticUtils.put("login_type", it.userInfo.loginType)
                        //登录类型为 1 时不做提示和跳转
                        if (it.userInfo.loginType != 1) {
                            toasterShow("注销账号成功！")
                            // If MainActivity is already on the stack, go back to it. Otherwise
                            // start a new MainActivity and finish MineActivity and this screen.
                            if (ActivityStackManager.isContainsActivity(MainActivity::class.java)) {
                                ActivityStackManager.backToSpecifyActivity(MainActivity::class.java)
                            } else {
                                startActivity(Intent(this@AboutUsActivity, MainActivity::class.java))
                                ActivityStackManager.finishActivity(MineActivity::class.java)
                                finish()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * 跳转当前Activity
     */
    companion object{
        fun skip(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
