/*
 * Adapts the SDK's WebView to the IWebView interface. A caller sets it up with initWebSetting and
 * initWebView, registers page events with setWebClienCallback, and tears it down with onDestroy.
 * The WebViewClient forwards page start, page finish, errors and URL interception to the one
 * callback, and turns network image loading off after an error and on again after a page finishes.
 */
package com.mitario.wsplanet.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.prisazo.libweb.iml.IWebView;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

public class X5WebView extends WebView implements IWebView {
    private static final String TAG = "X5WebView";

    public X5WebView(Context context) {
        super(context);
    }

    @Override
    public void loadUrl(String url) {
        // Delegates to the two-argument overload with an empty header map, so no extra request
        // headers are sent.
        super.loadUrl(url,new HashMap<>());
    }


    @Override
    public void shouldOverrideKeyEvent(KeyEvent keyEvent) {

    }

    @Override
    public void requestDRFocus() {
        // Just asks this view for focus through the standard requestFocus.
        requestFocus();
    }

    @Override
    public void initWebSetting() {
        WebSettings webSettings = getSettings();
        // JavaScript, DOM storage and database storage are all enabled so script-heavy pages work;
        // file URLs still may not read other files or cross origins.
        webSettings.setJavaScriptEnabled(true);

        //默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSavePassword(true);
        webSettings.setLoadWithOverviewMode(true);//把网页内容宽度限定为你的设备屏幕的尺寸
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);//最大缓存大小8M
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);// 是否允许通过file url加载的Javascript读取本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Media can autoplay without a user tap, and scripts may open windows on their own.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void initWebView() {
        //开通视频播放
        //开通全屏播放
        IX5WebViewExtension ix5WebViewExtension = getX5WebViewExtension();

        LogUtils.i(TAG, "initWebView: "+ix5WebViewExtension);
        // The extension can be null, so the video parameters are applied only when it exists.
        if (ix5WebViewExtension != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);
            ix5WebViewExtension.invokeMiscMethod("setVideoParams", data);
        }
    }


    @Override
    public void setWebClienCallback(IWebCallback iWebCallback) {
        // Replaces any client set before; iWebCallback is captured here and may be null, which
        // every override checks.
        setWebViewClient(new WebViewClient() {

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            Log.i(TAG,"onReceivedError: "+s+" s1= "+ s1);
            if (iWebCallback != null) {
                iWebCallback.onError(s);
            }
            // Network images stay blocked from this error until onPageFinished turns them back on.
            getSettings().setBlockNetworkImage(true);//网络请求错误禁止加载图片
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            IWebView.IWebCallback callback = iWebCallback;
            if (callback != null) {
                callback.onPageStart(s);
            }
        }
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            LogUtils.i(TAG,"onPageFinished: ");
            IWebCallback callback = iWebCallback;
            if (callback != null) {
                callback.onPageStop(s);
            }
            getSettings().setBlockNetworkImage(false);//页面加载完成后恢复加载图片
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            IWebCallback callback = iWebCallback;
            // Returning true means the callback handled the URL and the WebView does not load it;
            // otherwise loading follows the default.
            if (callback != null && callback.onUrlLoading(url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // This overload only logs; onError is called only from the older four-argument
            // overload above.
            LogUtils.i(TAG,"onReceivedError: " + webResourceError.getDescription());

        }

    });
    }

    @Override
    public void onDestroy() {
        // Loads an empty page first so the current content stops before stopLoading runs;
        // clearCache(true) also deletes disk cache files. destroy() must come last, because the
        // view cannot be used after it.
        loadDataWithBaseURL(null,"","text/html","utf-8",null);
        stopLoading();
        getSettings().setJavaScriptEnabled(false);
        setWebChromeClient(null);
        setWebViewClient(null);
        removeAllViews();
        clearCache(true);
        clearHistory();
        freeMemory();
        destroy();
    }
}
