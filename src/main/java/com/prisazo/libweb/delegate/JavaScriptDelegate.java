/*
 * Holds per-page state that the page script sets through JavascriptInterface methods, and exposes
 * it to the hosting code through plain getters. killProgress, getMac, finishActivity and getString
 * are left to subclasses, and mActivity is available to them.
 */
package com.prisazo.libweb.delegate;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 页面通过 JavaScript 调用的 App 接口基类
 */
public abstract class JavaScriptDelegate {
    protected Activity mActivity;
    private EpgLogDelegate mEpgLogDelegate;
    private boolean mInterceptBackKey;
    private boolean mExtraGoBack;
    private int mExtraGoBackCount;

    public JavaScriptDelegate(Activity activity) {
        mActivity = activity;
    }

    public void setEpgLogDelegate(EpgLogDelegate epgLogDelegate) {
        mEpgLogDelegate = epgLogDelegate;
    }

    public EpgLogDelegate getEpgLogDelegate() {
        return mEpgLogDelegate;
    }

    /**
     * 页面接管返回键：true 时返回键交给页面的 onBackPressed()
     */
    @JavascriptInterface
    public void setInterceptBackKey(boolean interceptBackKey) {
        // Called from the page on a WebView background thread, not on the main thread.
        mInterceptBackKey = interceptBackKey;
    }

    /**
     * Also exposed to the page, so the script can read back the flag it set.
     */
    @JavascriptInterface
    public boolean isInterceptBackKey() {
        return mInterceptBackKey;
    }

    public boolean isExtraGoBack() {
        return mExtraGoBack;
    }

    public int getExtraGoBackCount() {
        return mExtraGoBackCount;
    }

    /**
     * Only the log delegate is cleared, and the Activity reference stays until this object is
     * dropped.
     */
    public void release() {
        mEpgLogDelegate = null;
    }

    public abstract void killProgress();

    public abstract String getMac(String json);

    public abstract void finishActivity();

    public abstract String getString(String key, String defaultValue);
}
