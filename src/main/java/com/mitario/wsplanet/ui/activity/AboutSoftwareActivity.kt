/*
 * Shows an about-this-software screen with the app version and links to an about-us page and a
 * report center, plus a logout entry outside the BaiChuan channel. Logout asks for confirmation,
 * then collects the repository's logout flow, calls LoginConfig.loginOut() and at once logs in
 * again with LoginConfig's request body. The new session's token and user fields are written to
 * SharedPreferences. When the new login type is not 1, the user is sent back to MainActivity.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.telvoro.base.dialog.YYAlertDialog
import com.telvoro.base.ktx.launchIO
import com.telvoro.base.ktx.toasterShow
import com.telvoro.base.mvvm.BaseActivity
import com.telvoro.base.utils.ActivityStackManager
import com.mitario.wsplanet.config.ChannelConfig
import com.mitario.wsplanet.config.LoginConfig
import com.mitario.wsplanet.databinding.ActivityAboutSoftwareBinding
import com.mitario.wsplanet.net.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class AboutSoftwareActivity : BaseActivity() {


    private val mBinding by ActivityViewBinding(ActivityAboutSoftwareBinding::class.java, this)
    private val repository by inject<Repository>()


    override fun initView() {
        mBinding.toolBar.tvTitle.visibility = View.VISIBLE
        mBinding.toolBar.tvTitle.text = "关于本软件"
        mBinding.tvVersion.text = "版本号：" + AppUtils.getAppVersionName()
        // The logout entry is made visible only outside the BaiChuan channel; otherwise it keeps
        // the visibility set in the layout.
        if (!ChannelConfig.isBaiChuan()) {
            mBinding.ivLogout.visibility = View.VISIBLE
        }
    }

    override fun initEvent() {
        // Each listener ignores clicks within 300 ms of the previous accepted click
        var backClickTime = System.currentTimeMillis()
        // The timestamp starts when initEvent runs, so a tap within 300 ms of setup is also
        // dropped. It moves forward only when a click is accepted.
        mBinding.toolBar.ivBack.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - backClickTime > 300) {
                onBackPressedDispatcher.onBackPressed()
                backClickTime = now
            }
        }

        var appInfoClickTime = System.currentTimeMillis()
        mBinding.ivAppInfo.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - appInfoClickTime > 300) {
                AboutUsActivity.skip(this@AboutSoftwareActivity)
                appInfoClickTime = now
            }
        }

        var reportCenterClickTime = System.currentTimeMillis()
        mBinding.ivReportCenter.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - reportCenterClickTime > 300) {
                ReportCenterActivity.skip(this@AboutSoftwareActivity)
                reportCenterClickTime = now
            }
        }


        var logoutClickTime = System.currentTimeMillis()
        mBinding.ivLogout.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - logoutClickTime > 300) {
                // Logout starts only from the confirm button; cancel just closes the dialog. The
                // timestamp is updated when the dialog is shown, not when the user answers it.
                YYAlertDialog(this@AboutSoftwareActivity)
                    .addTitle("退出登录")
                    .addMsg("确定退出登录吗？")
                    .addConfirm("确定") {
                        it.dismiss()
                        logout()
                    }
                    .addCancel("取消") {
                        it.dismiss()
                    }
                    .show()
                logoutClickTime = now
            }
        }
    }

    /**
     * Nothing is fetched here; the screen's content comes entirely from initView.
     */
    override fun loadData(isLoadMore: Boolean) {

    }


    /**
     * For each value the logout flow emits, local login state is cleared through
     * LoginConfig.loginOut() and login() runs next, so a fresh session is requested right after
     * the logout call returns.
     */
    private fun logout() {

        lifecycleScope.launchIO {
            async { repository.logout() }.await()
                .collect {
                    LoginConfig.loginOut()
                    login()
                }
        }
    }


    private fun login() {
        // The response is handled inside withContext(Dispatchers.Main), so the preference writes,
        // toast and navigation all run on the main thread. The token, createTime, login_id and
        // login_type keys are overwritten with the new session's values.
        lifecycleScope.launchIO {
            async { repository.login(LoginConfig.loginRequestBody()) }.await()
                .collect {
                    withContext(Dispatchers.Main) {
                        SPStaticUtils.put("token", it.token)
                        SPStaticUtils.put("createTime", it.userInfo.createTime)
                        SPStaticUtils.put("login_id", it.userInfo.id)
                        SPStaticUtils.put("login_type", it.userInfo.loginType)
                        // With loginType 1 the preferences are still updated, but no toast or
                        // navigation happens and the user stays on this screen.
                        if (it.userInfo.loginType != 1) {
                            toasterShow("退出登录成功！")
                            // If MainActivity is already in the stack, the stack is unwound back
                            // to it. Otherwise a new MainActivity is started, and both
                            // MineActivity and this activity are finished.
                            if (ActivityStackManager.isContainsActivity(MainActivity::class.java)) {
                                ActivityStackManager.backToSpecifyActivity(MainActivity::class.java)
                            } else {
                                val intent = Intent(
                                    this@AboutSoftwareActivity,
                                    MainActivity::class.java
                                )
                                startActivity(intent)
                                ActivityStackManager.finishActivity(MineActivity::class.java)
                                finish()
                            }
                        }
                    }
                }

        }
    }


    companion object{

        /**
         * Opens this screen with an intent that carries no extras, so callers pass nothing but a
         * context.
         */
        fun startAct(context: Context){
            context.startActivity(Intent(context, AboutSoftwareActivity::class.java))
        }

    }
}
