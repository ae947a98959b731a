/*
 * WebView subclass that provides IWebView setup, event routing and teardown. initWebSetting and
 * initWebView configure the view. setWebClienCallback forwards page, error, URL and title events
 * to an IWebCallback, and shouldOverrideKeyEvent passes keys to the cached WebViewClient.
 * onDestroy blanks the page, detaches the clients and destroys the view, so it must be the last
 * call made on it.
 */
package com.prisazo.libweb.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisazo.libweb.iml.IWebView;

/**
 * <pre>
 *     desc   : web窗口
 * </pre>
 */
public class DRWebView extends WebView implements IWebView {

    /**
     * Cached client, reused across setWebClienCallback calls while the callback stays the same; it
     * is also the target of shouldOverrideKeyEvent.
     */
    private WebViewClient mClient;

    /**
     * The callback the cached client was built for, compared by reference to decide whether to
     * rebuild.
     */
    private IWebCallback mClientCallback;

    public DRWebView(Context context) {
        super(context);
    }

    public DRWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DRWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化web配置
     */
    @Override
    public void initWebSetting() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Every load goes to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不保存密码
        settings.setSavePassword(false);
        // 将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // 禁用网页放大缩小
        settings.setSupportZoom(false);
        // 禁用数据库
        settings.setDatabaseEnabled(false);
        // 禁用文件访问
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);

    }

    /**
     * 初始化web视图
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void initWebView() {
        // Clears the cache, including files on disk, before the view is used.
        clearCache(true);
        // Removes any Java objects exposed to page scripts under these three names.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        setVerticalScrollbarOverlay(true);
        // Transparent, so whatever lies behind the view shows through until the page paints.
        setBackgroundColor(Color.TRANSPARENT);
        // The view takes focus so that it receives key events.
        setFocusable(true);
        requestFocus();
    }

    /**
     * 清空页面并释放WebView资源
     */
    @Override
    public void onDestroy() {
        // An empty page is loaded first, so the current content stops before scripts are disabled
        // and the clients are removed.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        getSettings().setJavaScriptEnabled(false);
        // Detaching both clients keeps late page events from reaching the callback after teardown.
        setWebChromeClient(null);
        setWebViewClient(null);
        removeAllViews();
        clearCache(true);
        clearHistory();
        this.freeMemory();
        // After destroy, the view must not be used again.
        this.destroy();
    }

    @Override
    public void requestDRFocus() {
        requestFocus();
    }

    @Override
    public void setWebClienCallback(final IWebCallback iWebCallback) {
        // 复用同一个WebViewClient
        if (mClient == null || mClientCallback != iWebCallback) {
            mClientCallback = iWebCallback;
            // The anonymous client captures iWebCallback, which equals mClientCallback at the time
            // it is built.
            mClient = new WebViewClient() {

                /**
                 * webview加载失败
                 */
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (iWebCallback != null) {
                        // The callback receives the error object's toString() text.
                        iWebCallback.onError(error.toString());
                    }
                }

                /**
                 * 开始加载url
                 */
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (iWebCallback != null) {
                        iWebCallback.onPageStart(url);
                    }
                }

                /**
                 * 加载完成url
                 */
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (iWebCallback != null) {
                        iWebCallback.onPageStop(url);
                    }
                }

                /**
                 * url拦截
                 */
                @TargetApi(Build.VERSION_CODES.O)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The callback's result is not used here; loading falls back to the default
                    // decision.
                    if (iWebCallback != null) {
                        iWebCallback.onUrlLoading(request);
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }

                /**
                 * url拦截
                 */
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (iWebCallback != null) {
                        // A true result consumes the URL, so the WebView does not load it; false
                        // falls back to the default.
                        boolean result = iWebCallback.onUrlLoading(url);
                        if (result) {
                            return result;
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            };
        }
        // 绑定WebView Client
        setWebViewClient(mClient);
        // 绑定网页标题
        setWebChromeClient(new WebChromeClient() {

            // A new chrome client is created on every call, unlike the cached WebViewClient, and
            // it only forwards page titles.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (iWebCallback != null) {
                    iWebCallback.onReceivedTitle(title);
                }
            }
        });
    }

    /**
     * 将按键事件交给WebViewClient处理
     * @param event 按键事件
     */
    @Override
    public void shouldOverrideKeyEvent(KeyEvent event) {
        // Does nothing until setWebClienCallback has created a client, and the client's return
        // value is dropped.
        if (mClient != null) {
            mClient.shouldOverrideKeyEvent(this, event);
        }
    }
}
