/*
 * Shows a screen of agreement links: initView sets the toolbar title, and initEvent wires the back
 * button to finish the screen and four image views to open fixed pages in WebViewActivity. Every
 * listener goes through the local onSingleClick debounce, and the screen loads no data of its own.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.telvoro.base.mvvm.BaseActivity
import com.mitario.wsplanet.databinding.ActivityAgreementsBinding

class AgreementsActivity : BaseActivity() {
    private val mBinding: ActivityAgreementsBinding by ActivityViewBinding(
        ActivityAgreementsBinding::class.java,
        this
    )

    override fun initView() {
        mBinding.toolBar.tvTitle.visibility = View.VISIBLE
        mBinding.toolBar.tvTitle.text = "用户协议"
    }

    override fun initEvent() {
        mBinding.toolBar.ivBack.onSingleClick {
            finish()
        }
        mBinding.ivPrivateAgreement.onSingleClick {
            WebViewActivity.webView(this, "http://app.example:25603/epg/txt/wsxq/four.html")
        }
        mBinding.ivVipAgreement.onSingleClick {
            WebViewActivity.webView(this, "http://app.example:25603/epg/txt/wsxq/one.html")
        }
        mBinding.ivChildAgreement.onSingleClick {
            WebViewActivity.webView(this, "http://app.example:25603/epg/txt/wsxq/two.html")
        }
        mBinding.ivUserAgreement.onSingleClick {
            WebViewActivity.webView(this, "http://app.example:25603/epg/txt/wsxq/there.html")
        }
    }

    // Runs the action only when more than `interval` ms have passed since the last
    // accepted click; the timer starts when the listener is set.
    private fun View.onSingleClick(interval: Int = 300, action: (View) -> Unit) {
        var lastClickTimeMs = System.currentTimeMillis()
        setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTimeMs > interval) {
                action(view!!)
                // Only accepted clicks move the timestamp, so ignored taps don't extend the wait:
                // with 300 ms, taps at 200, 350 and 500 ms after setup fire only at 350.
                lastClickTimeMs = currentTimeMillis
            }
        }
    }

    /**
     * Empty because the title and links are fixed in initView and initEvent.
     */
    override fun loadData(isLoadMore: Boolean) {
    }

    companion object {
        /**
         * Starts the screen with a bare intent; the activity reads no extras.
         */
        fun startAct(context: Context) {
            val intent = Intent(context, AgreementsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
