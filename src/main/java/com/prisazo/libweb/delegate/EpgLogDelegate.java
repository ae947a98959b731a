/*
 * Sends log text to the page by running its logEpg JavaScript function in the attached web view.
 * Logging does nothing until setWebView is called, and clean detaches the view so later calls are
 * dropped. Static flags turn forwarding and local echo on or off for every instance.
 */
package com.prisazo.libweb.delegate;

import android.util.Log;

import com.prisazo.libweb.iml.IWebView;

/**
 * 通过WebView中的logEpg记录日志
 */
public class EpgLogDelegate {
    private static final String TAG = "EpgLogDelegate";
    public static boolean isLogEpg = true;
    public static boolean debug = false;

    private EpgLogDelegate() {
    }


    public static EpgLogDelegate newInstance() {
        return new EpgLogDelegate();
    }

    private IWebView mWebView;


    public void setWebView(IWebView mWebView) {
        this.mWebView = mWebView;
    }

    public void logEpg(String log) {
        if (isLogEpg) {
            // 转义后放入JS字符串，避免破坏脚本
            String safeLog = log == null ? null : log.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            String format = String.format("logEpg('%s')", safeLog);
            webLoadJavascript(format);
        }
    }



    /**
     * WebView 加载 Javascript 代码
     */
    public void webLoadJavascript(final String url) {
        if (debug) {
            Log.i(TAG, "webLoadJavascript: " + url);
        }
        IWebView webView = mWebView;
        if (webView != null) {
            webView.post(() -> {
                // The field is read again inside the task, so a clean() that runs between post and
                // run skips the load.
                IWebView currentWebView = mWebView;
                if (currentWebView != null) {
                    try {
                        currentWebView.loadUrl(String.format("javascript:%1$s", url));
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    public void clean() {
        mWebView = null;
    }

}
