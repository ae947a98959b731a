/*
 * Shows a fixed report-center page with a titled toolbar and a debounced back button that finishes
 * the activity. The body is one text view filled with a spannable. Its lines hold contact details
 * and three tappable links, and each link opens a web address through an ACTION_VIEW intent. skip
 * is the only entry point, and it passes no extras.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import com.telvoro.base.ktx.append
import com.telvoro.base.ktx.clickSpan
import com.telvoro.base.ktx.colorSpan
import com.telvoro.base.mvvm.v.BaseActivity
import com.mitario.wsplanet.R
import com.mitario.wsplanet.databinding.ActivityReportBinding

class ReportCenterActivity :
    BaseActivity<ActivityReportBinding>() {

    companion object {
        fun skip(context: Context) {
            context.startActivity(Intent(context, ReportCenterActivity::class.java))
        }
    }

    override fun createVB(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        // This keeps the same 300 ms debounce as the other player screen. It is measured from when
        // the listener is created, and a tap that passes calls finish() directly.
        mBinding.toolBar.ivBack.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = System.currentTimeMillis()
            override fun onClick(p0: View?) {
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - lastClickTime > 300) {
                    lastClickTime = currentClickTime
                    finish()
                }
            }
        })
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

    override fun ActivityReportBinding.initView() {
        // The title view is hidden by default in the shared toolbar layout here, so it is made
        // visible before the text is set.
        mBinding.toolBar.tvTitle.visibility = View.VISIBLE
        mBinding.toolBar.tvTitle.text = "举报中心"
        setContent()
    }

    private fun setContent() {
        mBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // Each append with spans attaches the click and color spans to just that text segment.
        // Every call returns the same builder, so the chain builds one string.
        val spannable = SpannableStringBuilder().append("不良信息举报邮箱：report@mail.example\n")
            .append("不良信息举报电话： 0000-00000000\n\n")
            .append(" 互联网违法和不良信息举报中心：")
            .append(
                "https://cyberpolice.mps.gov.cn/#/", clickSpan {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://cyberpolice.mps.gov.cn/#/")
                        )
                    )
                }, colorSpan(R.color.color_31829b)
            )
            .append("\n网上有害信息举报专区：")
            .append(
                "中国互联网违法和不良信息举报中心", clickSpan {
                    // The visible link text differs from the address opened, so changing one does
                    // not update the other.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.12377.cn/?l_a=1&l_u=&s_appid=1&s_app_version=3.8.4&s_sdk_version=6.6.63&l_s")
                        )
                    )
                }, colorSpan(R.color.color_31829b)
            )
            .append("\n广东省网络辟谣平台：")
            .append("https://www.gdjubao.cn/piyao/", clickSpan {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.gdjubao.cn/piyao/")
                        )
                    )
                }, colorSpan(R.color.color_31829b)
            )
        mBinding.tvContent.apply {
            text = spannable
            // Without LinkMovementMethod the click spans receive no taps and the links stay inert.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops a tapped link from leaving a colored background
            // behind.
            highlightColor = Color.TRANSPARENT
        }

    }
}
