/*
 * Sets up an IWebView for a page and relays host events to it. The constructor creates an
 * EpgLogDelegate bound to the view and shares it with the JavaScriptDelegate. It then clears
 * cookies, initializes the view and its settings, and exposes bridge objects to page script. Key
 * presses, back handling and activity lifecycle calls become script calls on the page through that
 * EpgLogDelegate. Back handling consults the JavaScriptDelegate's intercept and extra-go-back
 * settings and a load-error flag taken from the page title.
 */
package com.prisazo.libweb.delegate;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.prisazo.libweb.iml.IWebView;
import com.prisazo.libweb.iml.VideoJavaScriptInterface;
import com.prisazo.libweb.util.KeyCodeUtil;
import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Field;

public class WebViewDelegate {
    private static final String TAG = "WebViewDelegate";
    private IWebView mIWebView;
    private JavaScriptDelegate mJavaScriptDelegate;
    private VideoJavaScriptInterface mVideoJavaScriptDelegate;
    private AudioJavaScriptDelegate mAudioJavaScriptDelegate;
    private EpgLogDelegate mInstance;
    private boolean isLoadError;

    /**
     * Global names under which addJavascriptInterface exposes the bridge objects to page script,
     * e.g. AndroidVideo for the video delegate.
     */
    public static final String ANDROID_APP_WEB = "AndroidAppWeb";
    public static final String ANDROID_WEB_VIEW = "AndroidWebView";

    public static final String ANDROID_VIDEO = "AndroidVideo";
    public static final String ANDROID_AUDIO = "AndroidAudio";

    public WebViewDelegate(IWebView iWebView, JavaScriptDelegate javaScriptDelegate) {
        mIWebView = iWebView;
        mJavaScriptDelegate = javaScriptDelegate;
        // Created and handed to the bridge delegate before init, so it is in place before that
        // delegate is exposed to the page.
        mInstance = EpgLogDelegate.newInstance();
        mInstance.setWebView(mIWebView);
        if (mJavaScriptDelegate != null) {
            mJavaScriptDelegate.setEpgLogDelegate(mInstance);
        }
        init();
    }


    private void init() {
        cleanCookie();
        initWebView();
        initWebSetting();
    }

    private boolean isWebView() {
        return mIWebView instanceof WebView;
    }

    public EpgLogDelegate getInstance() {
        return mInstance;
    }

    public void setInstance(EpgLogDelegate instance) {
        mInstance = instance;
    }

    public void goLinuxView(String url) {
        if (TextUtils.isEmpty(url)) return;
        url = url.replace(" ", "");
        LogUtils.i(TAG, "goLinuxView:url= " + url);
        final String finalUrl = url;
        mIWebView.post(() -> {
            mIWebView.loadUrl(finalUrl);
        });

    }

    public void initWebSetting() {
        mIWebView.initWebSetting();
    }

    private void cleanCookie() {
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        // removeAllCookies is asynchronous; the callback only logs whether cookies were removed.
        instance.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                LogUtils.i(TAG, "removeAllCookies onReceiveValue: " + value);
            }
        });
    }

    private void initWebView() {
        mIWebView.initWebView();
        // During construction the video and audio fields are still null, so only the AndroidAppWeb
        // object is registered here; the other two are exposed when their setters are called
        // later.
        setAudioJavaScriptDelegate(mAudioJavaScriptDelegate);
        if (mJavaScriptDelegate != null) {
            mIWebView.addJavascriptInterface(mJavaScriptDelegate, ANDROID_APP_WEB);
        }
        setVideoJavaScriptDelegate(mVideoJavaScriptDelegate);
    }

    public void onReceivedTitle(String title) {
        // Reset on every title, so the flag reflects only the latest page; an empty title leaves
        // it false.
        isLoadError = false;
        if (TextUtils.isEmpty(title)) return;
        // Flags an error for the two listed exact titles, for titles containing either listed
        // substring, or for any containing "error" in any case, e.g. "HTTP Error 404".
        if ("找不到网页".equals(title)
                || "网页无法打开".equals(title)
                || title.contains("无法")
                || title.contains("找不到")
                || title.toLowerCase().contains("error")) {
            isLoadError = true;
        }
    }

    public boolean isLoadError() {
        return isLoadError;
    }

    public void setLoadError(boolean loadError) {
        isLoadError = loadError;
    }

    public boolean onWebKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        LogUtils.i(TAG, "onWebKey: " + keyCode);
        // Only key-down events reach the page. For the back key, onBackPressed decides whether the
        // key is consumed; every other key returns false so the host still handles it.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            onKeyDown(event);
            if (KeyCodeUtil.isBackKey(keyCode)) return onBackPressed();
        }
        return false;
    }

    public void onKeyDown(KeyEvent event) {
        if (mInstance == null) return;
        if (event == null) return;
        if (event.getAction() != KeyEvent.ACTION_DOWN) return;
        mInstance.webLoadJavascript(String.format("onKeyDown(%d)", event.getKeyCode()));
    }

    public boolean onBackPressed() {
        LogUtils.i(TAG, "onBackPressed: ");
        // Order matters: a page that intercepts back gets onBackPressed() and the key is consumed
        // before history is checked; after a load error the key goes to the host instead of
        // navigating.
        if (mJavaScriptDelegate != null && mJavaScriptDelegate.isInterceptBackKey()) {
            mInstance.webLoadJavascript("onBackPressed()");
            return true;
        } else if (isLoadError) {
            return false;
        }
        if (mIWebView != null
                && mIWebView.canGoBack()) {
            mIWebView.goBack();
            // With extra go-back on, getExtraGoBackCount more steps follow the first; e.g. a count
            // of 2 makes three goBack calls in total.
            if (mJavaScriptDelegate != null && mJavaScriptDelegate.isExtraGoBack()
                    && mIWebView.canGoBack()) {
                int goCount = mJavaScriptDelegate.getExtraGoBackCount();
                for (int i = 0; i < goCount; i++) {
                    LogUtils.i(TAG, "onBackPressed: isExtraGoBack= " + goCount);
                    mIWebView.goBack();
                }
            }
            return true;
        }
        return false;
    }

    public void onDestroy() {
        // The page is told first, while the EpgLogDelegate still has its view. Then cookies, the
        // reflected config callback, the view reference, the EpgLogDelegate and the bridge
        // delegate are released in turn.
        mInstance.webLoadJavascript("onDestroy()");
        cleanCookie();
        setConfigCallback(null);
        if (mIWebView != null) {
            mIWebView = null;
        }
        mInstance.clean();
        if (mJavaScriptDelegate != null) {
            mJavaScriptDelegate.release();
        }
    }

    public void setVideoJavaScriptDelegate(VideoJavaScriptInterface videoJavaScriptDelegate) {
        mVideoJavaScriptDelegate = videoJavaScriptDelegate;
        if (mVideoJavaScriptDelegate != null) {
            mIWebView.addJavascriptInterface(mVideoJavaScriptDelegate, ANDROID_VIDEO);
        }
    }

    public void setAudioJavaScriptDelegate(AudioJavaScriptDelegate audioJavaScriptDelegate) {
        mAudioJavaScriptDelegate = audioJavaScriptDelegate;
        if (mAudioJavaScriptDelegate != null) {
            mIWebView.addJavascriptInterface(mAudioJavaScriptDelegate, ANDROID_AUDIO);
        }
    }

    public void onResume() {
        mInstance.webLoadJavascript("onResume()");
    }

    private void setConfigCallback(WindowManager windowManager) {
        try {
            // Follows declared fields by reflection from WebView to a static sConfigCallback and
            // sets its mWindowManager. If the static is null, or any lookup throws, nothing
            // changes.
            Field field = WebView.class.getDeclaredField("mIWebViewCore");
            Field field2 = field.getType().getDeclaredField("mBrowserFrame");
            Field field3 = field2.getType().getDeclaredField("sConfigCallback");
            field3.setAccessible(true);
            Object configCallback = field3.get(null);

            if (null == configCallback) {
                return;
            }

            Field field4 = field3.getType().getDeclaredField("mWindowManager");
            field4.setAccessible(true);
            field4.set(configCallback, windowManager);
        } catch (Exception e) {
        }
    }

    public void onPause() {
        mInstance.webLoadJavascript("onPause()");
    }

    public void onStop() {
        mInstance.webLoadJavascript("onStop()");
    }

    public void onRestart() {
        mInstance.webLoadJavascript("onRestart()");
    }

    public void onUserLeaveHint() {
        mInstance.webLoadJavascript("onUserLeaveHint()");
    }
}
