/*
 * Decides at launch whether the user has already accepted the agreements, which is stored as a
 * boolean under "isAgreeUserAgreement" in SPStaticUtils. If so, it goes straight to MainActivity.
 * Otherwise it builds a spanned consent text with three clickable agreement titles and shows it in
 * an AgreementDialog. Accepting initializes App, saves the flag and opens MainActivity; refusing
 * just closes the splash, so the dialog appears again on the next launch.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Intent
import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.SPStaticUtils
import com.telvoro.base.BaseApp
import com.telvoro.base.ktx.append
import com.telvoro.base.ktx.clickSpan
import com.telvoro.base.ktx.colorSpan
import com.telvoro.base.mvvm.v.BaseActivity
import com.mitario.wsplanet.R
import com.mitario.wsplanet.app.App
import com.mitario.wsplanet.databinding.ActivitySplashBinding
import com.mitario.wsplanet.ui.dialog.AgreementDialog

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun createVB(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun ActivitySplashBinding.initView() {
        skip()
    }

    override fun initRequestData() {

    }

    override fun initEvent() {
    }

    private fun skip() {
        if (SPStaticUtils.getBoolean("isAgreeUserAgreement", false)) {
            startActivity(Intent(this, MainActivity::class.java))
            // finish() takes the splash off the back stack, so pressing Back in MainActivity does
            // not return here.
            finish()
            return
        }
        val content = SpannableStringBuilder("欢迎来到文史星球!\n" +
                "在使用我们产品和服务之前，请您先阅读并了解")
            .append("《用户隐私协议》", clickSpan {
                WebViewActivity.webView(this, "http://agreement.example:25603/epg/txt/wsxq/four.html")
            }, colorSpan(R.color.color_75b9a0)).append("、")
            .append("《儿童隐私协议》", clickSpan {
                WebViewActivity.webView(this, "http://agreement.example:25603/epg/txt/wsxq/two.html")
            }, colorSpan(R.color.color_75b9a0)).append("、")
            .append("《用户协议》", clickSpan {
                WebViewActivity.webView(this, "http://agreement.example:25603/epg/txt/wsxq/there.html")
            }, colorSpan(R.color.color_75b9a0))
            .append("。" +
                    "在使用文史星球App期间，我们会申请您的系统权限，为对音视频在使用文史星球APP期间；" +
                    "我们会获取加速度传感器,用于spine动画；" +
                    "我们会申请文件存储权限，同时在使用的过程中，我们会申请网络权限等。\n" +
                    "我们将严格按照上述协议为您提供服务，保护您等信息安全，点击同意并使用" +
                    "即代表您已阅读并同意全部条款，可以继续使用我们的产品和服务。\"")
        AgreementDialog(this)
            .addCancel { dialog ->
                dialog.dismiss()
                finish()
            }
            .addConfirm { dialog ->
                dialog.dismiss()
                // App.init runs only after consent and before the flag is written, so if it
                // throws, the flag stays false and the dialog shows again next time.
                App.init(BaseApp.application)
                SPStaticUtils.put("isAgreeUserAgreement", true)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            .addContent(content)
            .show()
    }

    override fun initObserve() {
    }


}
