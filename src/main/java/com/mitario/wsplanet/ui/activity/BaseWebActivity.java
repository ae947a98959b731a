/*
 * Hosts an HTML page in a full-screen landscape web view and links it to native video, audio,
 * lifecycle and EventBus signals. onCreate builds the view tree first: a VideoView at child index
 * 0 and the web view at index 1 of the root layout. It then runs init, which creates the
 * delegates, exposes a JavaScript bridge named "AndroidWebView" and starts loading the login page.
 * Page events come back through the IWebCallback methods, and a failed load swaps in an error
 * layout whose refresh button reloads. Subclasses supply the host, the audio bridge and extra
 * query parameters, which getUrl and checkExtras put into the page URL.
 */
package com.mitario.wsplanet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.prisazo.libweb.delegate.AudioJavaScriptDelegate;
import com.prisazo.libweb.delegate.EpgLogDelegate;
import com.prisazo.libweb.delegate.WebViewDelegate;
import com.prisazo.libweb.iml.IWebView;
import com.prisazo.libweb.iml.VideoJavaScriptInterface;
import com.prisazo.libweb.view.DRWebView;
import com.telvoro.base.utils.ActivityStackManager;
import com.mitario.wsplanet.R;
import com.mitario.wsplanet.delegate.AppJavaScriptDelegate;
import com.mitario.wsplanet.delegate.AppVideoJavaScriptDelegate;
import com.mitario.wsplanet.event.FinishActActivityEvent;
import com.mitario.wsplanet.event.FinishActivityEvent;
import com.mitario.wsplanet.event.HideFillEvent;
import com.mitario.wsplanet.event.HideSplashImgEvent;
import com.mitario.wsplanet.event.OpenLoadingEvent;
import com.mitario.wsplanet.event.RefreshWebViewEvent;
import com.mitario.wsplanet.event.SetProgressEvent;
import com.mitario.wsplanet.event.ShowFillEvent;
import com.mitario.wsplanet.ui.view.X5WebView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must implement getHost, getAudioJavaScriptDelegate and getOtherParams. The activity
 * registers itself as the web view's callback in initWebViewClient.
 */
public abstract class BaseWebActivity extends AppCompatActivity implements IWebView.IWebCallback {

    private static final String TAG = "BaseWebActivity";

    protected EpgLogDelegate mEpgLogDelegate;
    /**
     * Set inside goLinuxView from getUrl and reloaded by onRefreshWebView.
     */
    private String mUrl;

    /**
     * Created in initWebView before init runs. onDestroy detaches its callback and sets it to
     * null.
     */
    protected IWebView mIWebView;
    private VideoView mVideoView;
    private View mInflate;
    /**
     * Set by loadWebView and cleared by the next onPageStop that reports no load error.
     */
    private boolean isRefreshLoad;//是否是刷新加载的

    protected static final int MSG_TOAST = 0x01;

    /**
     * These three prefixes, together with mContentId and mType, are only scratch values inside
     * checkExtras and are reset to null after each use.
     */
    private String mUserId;
    private String mAccessId;
    private String mStbName;

    /**
     * This first instance is handed to WebViewDelegate. Whether it is null also gates getUserId_2
     * and onPageStart.
     */
    protected AppJavaScriptDelegate mAppJavaScriptDelegate;
    public RelativeLayout mRootView;
    protected WebViewDelegate mWebViewDelegate;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private AudioFocusRequest audioFocusRequest;
    private AudioAttributes audioAttributes;
    private ProgressBar mProgressbarLoading;
    private ImageView ivCydmxBg;
    private String mContentId;
    private String mType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.INSTANCE.addActivityToStack(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
        BarUtils.setNavBarVisibility(this, false);
        setContentView(R.layout.act_base_web);
        EventBus.getDefault().register(this);

        ivCydmxBg = (ImageView) findViewById(R.id.iv_cydmx_bg);
        mProgressbarLoading = (ProgressBar) findViewById(R.id.progressbar_loading);


        // mRootView must be assigned before initView, because initVideoView and initWebView add
        // children to it. initView must run before init, which needs mIWebView and mVideoView.
        mRootView = (RelativeLayout) findViewById(R.id.rootView);
        initView();
        init();
        getAudioManager();

    }

    /**
     * Builds game/music audio attributes. On API 26 and later it also builds a gain focus request
     * with an empty listener, which onResume requests and onStop abandons. On older APIs
     * audioFocusRequest stays null and no focus is requested.
     */
    private void getAudioManager() {

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //播放音频文件的属性
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {
                        }
                    })
                    .build();
        }
    }


    private void initVideoView() {
        mVideoView = new VideoView(this);
        // Index 0 puts the video under the web view, which initWebView adds at index 1.
        mRootView.addView(mVideoView, 0);
    }

    /**
     * Builds the delegate chain in a fixed order: WebViewDelegate first, so its EpgLogDelegate can
     * be handed to every bridge, then the callback and settings, and only then the first load.
     */
    private void init() {
        mAppJavaScriptDelegate = new AppJavaScriptDelegate(this);
        mWebViewDelegate = new WebViewDelegate(mIWebView, mAppJavaScriptDelegate);
        mEpgLogDelegate = mWebViewDelegate.getInstance();
        // A second AppJavaScriptDelegate is the object the page reaches as "AndroidWebView". It
        // gets the log delegate and a reference to the first instance.
        AppJavaScriptDelegate appJavascript = new AppJavaScriptDelegate(this);
        appJavascript.setEpgLogDelegate(mEpgLogDelegate);
        appJavascript.setAppWebView(mAppJavaScriptDelegate);
        mIWebView.addJavascriptInterface(appJavascript, "AndroidWebView");
        // The default video bridge wraps mVideoView, so initVideoView must already have run.
        VideoJavaScriptInterface videoJavaScript = getVideoJavascript(mEpgLogDelegate);
        mWebViewDelegate.setVideoJavaScriptDelegate(videoJavaScript);
        AudioJavaScriptDelegate delegate = getAudioJavaScriptDelegate(mEpgLogDelegate);
        // A subclass may return null, in which case no audio bridge is set.
        if (delegate != null) {
            mWebViewDelegate.setAudioJavaScriptDelegate(delegate);
        }
        initWebViewClient();
        setWebViewSetting();
        goLinuxView();
    }

    protected abstract AudioJavaScriptDelegate getAudioJavaScriptDelegate(EpgLogDelegate epgLogDelegate);

    private void initWebViewClient() {
        mIWebView.setWebClienCallback(this);
    }

    /**
     * Any earlier error layout is removed first, so repeated failures show one copy. The layout is
     * inflated against the root for its layout params but attached explicitly.
     */
    private void loadErrorView() {
        if (mInflate != null) {
            mRootView.removeView(mInflate);
        }
        mInflate = LayoutInflater.from(this).inflate(R.layout.layout_error, getRootView(), false);
        mRootView.addView(mInflate);
        // The lookup runs on the whole activity and finds the refresh control in the just-added
        // layout. Focusing it lets key navigation press it at once.
        View viewById = findViewById(R.id.text_view_refresh);
        viewById.requestFocus();
        viewById.setOnClickListener(view -> {
            loadWebView();
        });
    }

    /**
     * Clears the delegate's error flag before reloading, so the next onPageStop does not show the
     * error layout again. The error layout is then dropped and focus returns to the web view.
     */
    protected void loadWebView() {
        isRefreshLoad = true;
        mWebViewDelegate.setLoadError(false);
        goLinuxView();
        mRootView.removeView(mInflate);
        mInflate = null;
        mIWebView.requestDRFocus();
    }

    /**
     * Overridable. The default passes the activity's shared VideoView to an
     * AppVideoJavaScriptDelegate.
     */
    protected VideoJavaScriptInterface getVideoJavascript(EpgLogDelegate epgLogDelegate) {
        AppVideoJavaScriptDelegate videoJavaScriptDelegate = new AppVideoJavaScriptDelegate(mVideoView);
        videoJavaScriptDelegate.setEpgLogDelegate(epgLogDelegate);
        return videoJavaScriptDelegate;
    }


    /**
     * Nothing changes unless mIWebView is a DRWebView. When it is, media may autoplay without a
     * user gesture, and overview mode is turned off for one specific device model.
     */
    protected void setWebViewSetting() {
        if (mIWebView instanceof DRWebView) {
            WebSettings webSettings = ((DRWebView) mIWebView).getSettings();
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            if (Build.MODEL.equals("EC6108V9A_pub_sxjlt")) {
                webSettings.setLoadWithOverviewMode(false);
            }

        }
    }

    /**
     * 其余系统级别的事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME finishes the activity and still falls through to super. BACK is consumed only while
        // the web view can go back: it sends the script "onKeyDown(4)", since KEYCODE_BACK is 4.
        // Otherwise super handles it, which leads on to onBackPressed.
        if (event != null) {
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                finish();
            }
            event.getAction();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mIWebView.canGoBack()) {
                    mEpgLogDelegate.webLoadJavascript(String.format("onKeyDown(%d)", event.getKeyCode()));
                    return true;
                }
            }
            event.getAction();
        }
        return super.onKeyDown(keyCode, event);
    }

    //加载登录页面
    public void goLinuxView() {
        // Posted to the UI thread so it can be called from any thread. mUrl records getUrl's
        // result, but the page loaded here is the login path on the host from the
        // "wsplanet.gameHost" system property, plus the stored member_Id. Any exception is only
        // printed.
        runOnUiThread(() -> {
            mUrl = getUrl();
            if (mWebViewDelegate != null) {
                try {
                    String useId=SPStaticUtils.getString("member_Id");
                    mWebViewDelegate.goLinuxView(System.getProperty("wsplanet.gameHost", "http://app.example:25603") + "/epg/h5_ddcy/login.html?userId="+useId+"&channelId=1633762595766800385");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected abstract String getHost();

    /**
     * Starts from getHost. A non-empty KEY_HOST extra replaces it after UTF-8 URL decoding (for
     * example "a%2Fb" becomes "a/b"). All other extras are then passed to checkExtras.
     */
    protected String getUrl() {

        Bundle extras = getIntent().getExtras();
        String host = getHost();
        if (extras != null) {
            String value = extras.getString("KEY_HOST");
            try {
                if (!TextUtils.isEmpty(value)) {
                    host = URLDecoder.decode(value, "utf-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return checkExtras(host, getExtras("KEY_HOST"));
    }



    /**
     * Joins every intent extra, then every query parameter of the intent's data URI, as key=value&
     * and skips filterKey. Values are appended through StringBuilder, so a null shows as "null".
     * Extras {a=1, KEY_HOST=x} with data "?b=2" and filter KEY_HOST give "a=1&b=2&". Extra order
     * follows the bundle's key set, and the result is "" when there is nothing to add.
     */
    public String getExtras(String filterKey) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        StringBuilder builder = new StringBuilder();
        if (bundle != null) {
            Iterator keyIterator = bundle.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                Object obj = bundle.get(key);
                if (!TextUtils.isEmpty(key) && key.equals(filterKey)) {
                    continue;
                }
                builder.append(key);
                builder.append("=");
                builder.append(obj);
                builder.append("&");
            }
        }
        if (intent.getData() != null) {
            Uri uri = intent.getData();
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            Iterator nameIterator = queryParameterNames.iterator();
            while (nameIterator.hasNext()) {
                String key = (String) nameIterator.next();
                String data=uri.getQueryParameter(key);
                if (!TextUtils.isEmpty(key) && key.equals(filterKey)) {
                    continue;
                }
                builder.append(key);
                builder.append("=");
                builder.append(data);
                builder.append("&");
            }
        }
        return builder.toString();
    }

    /**
     * Returns the stored member_Id only once mAppJavaScriptDelegate exists; otherwise it returns
     * null.
     */
    protected String getUserId_2() {
        if (mAppJavaScriptDelegate != null) {
            return SPStaticUtils.getString("member_Id");
        }
        return null;
    }


    protected abstract void getOtherParams(StringBuilder stringBuilder);

    /**
     * An empty or null url is returned unchanged. Otherwise '?' is added if absent, then
     * "&Android=true", then each default key unless extraParams already contains it as a plain
     * substring. For url "h" with extraParams "", the result is
     * "h?&Android=true&userid=<id>&AccessId=&stbName=<model>&contentId=&type=", then the subclass
     * text, then "&".
     */
    protected String checkExtras(String url, String extraParams) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        builder.append(url);
        if (!url.contains("?")) {
            builder.append("?");
        }
        builder.append("&Android=true");
        mUserId = "userid=";
        if (TextUtils.isEmpty(extraParams) || !extraParams.contains(mUserId)) {
            String userId = getUserId_2();
            builder.append("&");
            builder.append(mUserId);
            builder.append(userId);
        }
        mUserId = null;

        mAccessId = "AccessId=";
        if (TextUtils.isEmpty(extraParams) || !extraParams.contains(mAccessId)) {
            builder.append("&");
            builder.append(mAccessId);
            builder.append("");
        }

        mAccessId = null;
        mStbName = "stbName=";
        if (TextUtils.isEmpty(extraParams) || !extraParams.contains(mStbName)) {
            builder.append("&");
            builder.append(mStbName);
            builder.append(Build.MODEL);
        }
        mStbName = null;

        mContentId = "contentId=";
        if (TextUtils.isEmpty(extraParams) || !extraParams.contains(mContentId)) {
            builder.append("&");
            builder.append(mContentId);
        }
        mContentId = null;

        mType = "type=";
        if (TextUtils.isEmpty(extraParams) || !extraParams.contains(mType)) {
            builder.append("&");
            builder.append(mType);
        }
        mType = null;

        // Subclass text goes right after the last default and before the raw extras, so each added
        // parameter needs its own leading '&'.
        getOtherParams(builder);

        builder.append("&");
        // The extras string is always appended after a '&'. When it is empty, the URL ends in '&'.
        builder.append(extraParams);
        return builder.toString();
    }

    /**
     * Forwards resume to the delegate and requests audio focus on API 26 and later. It then passes
     * the script "onResumeVideo()" to the log delegate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onResume();
        }
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus(audioFocusRequest);
            }
        }
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.webLoadJavascript(String.format("onResumeVideo()"));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onRestart();
        }
    }

    @Override
    protected void onPause() {
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onPause();
        }
        super.onPause();
    }

    /**
     * Forwards stop and passes the script "onStopVideo()". It then abandons the focus request made
     * in onResume.
     */
    @Override
    protected void onStop() {
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onStop();
        }
        super.onStop();
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.webLoadJavascript(String.format("onStopVideo()"));
        }
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
        }
    }


    @Override
    protected void onUserLeaveHint() {
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onUserLeaveHint();
        }
        super.onUserLeaveHint();
    }

    /**
     * The activity's default back handling runs only when a delegate exists and does not consume
     * the press. With no delegate, the press is ignored.
     */
    @Override
    public void onBackPressed() {
        if (mWebViewDelegate != null) {
            boolean isWebViewConsume = mWebViewDelegate.onBackPressed();
            if (isWebViewConsume) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onDestroy();
        }
        // The callback is cleared before the web view is destroyed, and the reference is then
        // dropped. The EventBus registration from onCreate is removed after super.onDestroy.
        if (mIWebView != null) {
            mIWebView.setWebClienCallback(null);
            mIWebView.onDestroy();
            mIWebView = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    private void initView() {
        initVideoView();
        initWebView();
    }


    /**
     * The IWebView is cast to View, so the implementation must be a View. It fills the parent and
     * sits at index 1, above the video.
     */
    private void initWebView() {

        mIWebView = getX5Web();
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = (View) mIWebView;
        view.setLayoutParams(layoutParams);
        mRootView.addView(view, 1);
    }

    private IWebView getWeb() {
        return new DRWebView(this);
    }

    private IWebView getX5Web() {
        return new X5WebView(this);
    }


    /**
     * While the JavaScript delegate reports that the progress bar is shown, a starting page takes
     * focus back to the web view.
     */
    @Override
    public void onPageStart(String url) {
        if (mAppJavaScriptDelegate != null) {
            if (mAppJavaScriptDelegate.isShowProgressBar()) {
                mIWebView.requestDRFocus();
            }
        }
    }

    /**
     * If the delegate recorded a load error, the error layout is shown. Otherwise a pending
     * refresh flag is cleared.
     */
    @Override
    public void onPageStop(String url) {
        LogUtils.i(TAG, "onPageStop: " + url);
        if (mWebViewDelegate != null && mWebViewDelegate.isLoadError()) {
            LogUtils.i(TAG, "mWebViewDelegate: " + mWebViewDelegate);
            loadErrorView();
            return;
        } else if (isRefreshLoad) {
            isRefreshLoad = false;
        }
    }

    @Override
    public void onError(String errorinfo) {
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onReceivedTitle("error");
        }
    }

    /**
     * Only String tags are routed. Any other tag returns false, meaning loading is not overridden.
     */
    @Override
    public boolean onUrlLoading(Object tag) {
        if (tag instanceof String) {
            String url = (String) tag;
            return onShouldOverrideUrlLoading(url);
        }
        return false;
    }

    /**
     * URLs starting with the payment scheme prefix are consumed without loading. Every other URL
     * is loaded into this web view and reported as handled.
     */
    protected boolean onShouldOverrideUrlLoading(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("weixin://wap/pay?")) {
            return true;
        }
        mIWebView.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedTitle(String title) {
        if (mWebViewDelegate != null) {
            mWebViewDelegate.onReceivedTitle(title);
        }
    }

    public RelativeLayout getRootView() {
        return mRootView;
    }

    /**
     * Reloads the URL last recorded by goLinuxView. It is null until that method's UI-thread task
     * has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWebView(RefreshWebViewEvent refreshWebViewEvent){
        mWebViewDelegate.goLinuxView(mUrl);
    }
    /**
     * 隐藏splash界面的图片
     * @param hideSplashImgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideSplashImg(HideSplashImgEvent hideSplashImgEvent){

        checkLogin();

        ivCydmxBg.setVisibility(View.GONE);
    }

    /**
     * 读取登录类型
     */
    private void checkLogin(){
        SPStaticUtils.getInt("login_type");
    }

    /**
     * 刷新加载进度事件
     * @param setProgressEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setProgress(SetProgressEvent setProgressEvent){
        // Passes the event's value straight to the progress bar.
        mProgressbarLoading.setProgress(setProgressEvent.getPro());

    }

    /**
     * 关闭当前页面
     * @param finishActActivityEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivityEvent(FinishActActivityEvent finishActActivityEvent){
        finish();
    }


    /**
     * 显示遮罩和loading界面
     * @param openLoadingEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openLoading(OpenLoadingEvent openLoadingEvent){
        LogUtils.i(TAG,"openLoading: ");

        // Shows the background image and the progress bar together.
        ivCydmxBg.setVisibility(View.VISIBLE);
        mProgressbarLoading.setVisibility(View.VISIBLE);
    }

    /**
     * @param finishActivityEvent 关闭当前activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityEvent finishActivityEvent){
        LogUtils.i(TAG,"finishActivity: ");
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideFillEvent(HideFillEvent hideFillEvent){
        LogUtils.i(TAG,"hideFillEvent: ");
        WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display disp = manager.getDefaultDisplay();
        // The display width/height ratio is rounded half-up to one decimal, so 1920x1080 gives
        // 1.777… and then 1.8.
        float radio = ((float) disp.getWidth() / (float) disp.getHeight());
        BigDecimal bi = new BigDecimal(radio);
        String.valueOf(bi.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFillEvent(ShowFillEvent showFillEvent){
        LogUtils.i(TAG,"showFillEvent: ");
        WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display disp = manager.getDefaultDisplay();
        float radio = ((float) disp.getWidth() / (float) disp.getHeight());
        BigDecimal bi = new BigDecimal(radio);
        String.valueOf(bi.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue());
    }



}
