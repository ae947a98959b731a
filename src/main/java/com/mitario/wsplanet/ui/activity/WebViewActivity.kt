/*
 * The url and an optional string-resource title travel as Intent extras from startPage to
 * onCreate. onCreate shows the title only for a non-zero id, and the back view just finishes.
 * H5WebActivity and WebContent expose the same page and constants under other names.
 */
package com.mitario.wsplanet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mitario.wsplanet.R
import com.telvoro.base.constant.Constant

/**
 * 协议等网页：整页 WebView 打开 url，titleResIds 不为 0 时在标题栏显示标题
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        findViewById<View>(R.id.ivBack)!!.setOnClickListener { finish() }
        // 0 means no title: it is the extra's default and never a valid resource id.
        val titleResIds = intent.getIntExtra(KEY_TITLE, 0)
        if (titleResIds != 0) {
            findViewById<TextView>(R.id.tv_title)!!.apply {
                visibility = View.VISIBLE
                setText(titleResIds)
            }
        }
        findViewById<WebView>(R.id.webView)!!.apply {
            // 链接在本页内打开，不跳外部浏览器
            webViewClient = WebViewClient()
            // A missing url extra falls back to an empty string instead of null.
            loadUrl(intent.getStringExtra(KEY_URL) ?: "")
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "titleResIds"

        /**
         * Opens the page without a title by passing titleResIds 0.
         */
        fun webView(context: Context, url: String) = startPage(context, url, 0)

        fun startPage(context: Context, url: String, titleResIds: Int) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_TITLE, titleResIds)
            )
        }
    }
}

/** 登录页的协议网页与 WebViewActivity 是同一页面 */
typealias H5WebActivity = WebViewActivity

/** 登录页的协议地址，与 Constant 中的协议地址相同 */
object WebContent {
    /**
     * These const values compile only because the referenced Constant fields are compile-time
     * constants, and they are inlined into callers.
     */
    const val USER_AGREEMENT = Constant.USE_HTML_URL
    const val PRIVACY_POLICY = Constant.AGREE_HTML_URL
    const val CHILDREN_PRIVACY_POLICY = Constant.CHILD_HTML_URL
}
