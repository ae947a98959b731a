/*
 * Abstracts a web view: URL loading, setup, back navigation, key and focus handling, JavaScript
 * bridge registration, posting runnables and teardown. IWebCallback reports URL loading, errors,
 * page start and stop, and titles to the registered callback.
 */
package com.prisazo.libweb.iml;

import android.view.KeyEvent;

public interface IWebView {

    void loadUrl(String url);

    void initWebSetting();

    void initWebView();

    boolean canGoBack();

    void goBack();

    interface IWebCallback {
        boolean onUrlLoading(Object webView);

        void onError(String error);

        void onPageStart(String url);

        void onPageStop(String url);

        void onReceivedTitle(String title);
    }


    void setWebClienCallback(IWebCallback callback);


    /**
     * 按键处理
     *
     * @param event 按键事件
     */
    void shouldOverrideKeyEvent(KeyEvent event);

    void requestDRFocus();

    void onDestroy();

    void addJavascriptInterface(Object jsBridge, String channel);

    boolean post(Runnable runnable);
}
