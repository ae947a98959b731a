/*
 * Exposes native actions to the web page through the JavaScript bridge. Most UI requests are not
 * handled here but posted as EventBus events, so they take effect only where a subscriber listens
 * for them. A few methods start activities directly from the stored activity. Values the page asks
 * for come from shared preferences, system properties, app info or content provider queries done
 * by UserInfoContentProvider. Back-key interception can be handed to another delegate set with
 * setAppWebView; otherwise it falls back to super.
 */
package com.mitario.wsplanet.delegate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.prisazo.libweb.delegate.EpgLogDelegate;
import com.prisazo.libweb.delegate.JavaScriptDelegate;
import com.prisazo.libweb.iml.AppJavascriptInterface;
import com.blankj.utilcode.util.LogUtils;
import com.prisazo.libweb.util.SystemPropertiesUtil;
import com.telvoro.base.utils.ActivityStackManager;
import com.mitario.wsplanet.event.CustomDialogEvent;
import com.mitario.wsplanet.event.FinishActActivityEvent;
import com.mitario.wsplanet.event.FinishActivityEvent;
import com.mitario.wsplanet.event.FinishLoadingEvent;
import com.mitario.wsplanet.event.FinishVipActivityEvent;
import com.mitario.wsplanet.event.HideFillEvent;
import com.mitario.wsplanet.event.HideSplashImgEvent;
import com.mitario.wsplanet.event.HideVoiceViewEvent;
import com.mitario.wsplanet.event.OpenLoadingEvent;
import com.mitario.wsplanet.event.RefreshWebViewEvent;
import com.mitario.wsplanet.event.SetProgressEvent;
import com.mitario.wsplanet.event.ShowFillEvent;
import com.mitario.wsplanet.event.ShowVoiceViewEvent;
import com.mitario.wsplanet.event.StartAsrEvent;
import com.mitario.wsplanet.event.VipActivityLoginEvent;
import com.mitario.wsplanet.ui.activity.PlayDetailsActivity;
import com.mitario.wsplanet.ui.activity.PurchaseVipActivity;

import org.greenrobot.eventbus.EventBus;

public class AppJavaScriptDelegate extends JavaScriptDelegate implements AppJavascriptInterface {
    private String TAG = "AppJavaScriptDelegate";
    private Activity mContext;
    private final UserInfoContentProvider mUserInfoContentProvider;

    public AppJavaScriptDelegate(Activity context) {
        super(context);
        this.mContext = context;
        // One provider is kept for filtered cursor queries and their change observer; getUserInfo
        // below builds its own instead.
        this.mUserInfoContentProvider = new UserInfoContentProvider(this.mContext);
    }

    @Override
    public void setEpgLogDelegate(EpgLogDelegate epgLogDelegate) {
        super.setEpgLogDelegate(epgLogDelegate);
        // The delegate is read back from super after being stored. The provider keeps only the
        // first non-null delegate it is given and uses it to notify the page when an observed uri
        // changes.
        mUserInfoContentProvider.setEpgLogDelegate(getEpgLogDelegate());
    }

    @Override
    public void onClickElement(String elementValue) {

    }

    @Override
    @JavascriptInterface
    public void killProgress() {
        // Ends the app process through the activity stack manager.
        ActivityStackManager.INSTANCE.killProcess();
    }

    /**
     * 获取 APP名称
     */
    @JavascriptInterface
    public String getAppName() {
        return AppUtils.getAppName();
    }

    /**
     * 获取系统属性
     */
    @JavascriptInterface
    public String getValue(String key) {
        return SystemPropertiesUtil.get(key);
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo(String json) {
        // A new provider per call means this query shares no cached uri or cursor with
        // mUserInfoContentProvider.
        return new UserInfoContentProvider(mContext).getUserInfo(json);
    }

    /**
     * 获取 userID
     */
    @JavascriptInterface
    public String getUserId() {
        return SPStaticUtils.getString("member_Id");
    }

    @JavascriptInterface
    public String getUser(String key) {
        return SPStaticUtils.getString("member_Id");
    }


    /**
     * 查询 ContentProvider 并返回 JSON
     */
    @JavascriptInterface
    public String getCursorJson(String authority, String json, String[] keys) {
        // Forwards to the shared provider, which also registers its observer on the queried uri,
        // so later changes can call onCursorChange() in the page.
        return mUserInfoContentProvider.getJsonFormCursor(authority, json, keys);
    }

    @Override
    @JavascriptInterface
    public void reqAuth(String authorization) {
        LogUtils.i(TAG, "reqAuth: " + authorization);
    }

    @JavascriptInterface
    public void getplayUrl(String replayId) {
        LogUtils.i(TAG, "getplayUrl: " + replayId);
    }


    @Override
    @JavascriptInterface
    public void openPay(String goodsName) {
        LogUtils.i(TAG, "openPay: " + goodsName);
    }

    /**
     * Defaults to true until the page calls setShowProgressBar; the flag is only stored and read
     * back here.
     */
    private boolean isShowProgressBar = true;

    @JavascriptInterface
    public void setShowProgressBar(boolean b) {
        isShowProgressBar = b;
    }

    @JavascriptInterface
    public boolean isShowProgressBar() {
        return isShowProgressBar;
    }

    /**
     * Optional delegate that takes over back-key interception state; null means this instance uses
     * super's own state.
     */
    private JavaScriptDelegate mAppJavaScriptDelegate;

    public void setAppWebView(AppJavaScriptDelegate appJavaScriptDelegate) {
        this.mAppJavaScriptDelegate = appJavaScriptDelegate;
    }

    @Override
    @JavascriptInterface
    public void setInterceptBackKey(boolean interceptBack) {
        // Setter and getter check the same field, so the flag is read from where it was written as
        // long as setAppWebView is not called in between.
        if (mAppJavaScriptDelegate != null) {
            mAppJavaScriptDelegate.setInterceptBackKey(interceptBack);
        } else {
            super.setInterceptBackKey(interceptBack);
        }
    }


    @Override
    @JavascriptInterface
    public boolean isInterceptBackKey() {
        if (mAppJavaScriptDelegate != null) {
            return mAppJavaScriptDelegate.isInterceptBackKey();
        }
        return super.isInterceptBackKey();
    }

    @JavascriptInterface
    public void closeVipActivity() {
        // This method and the similar ones below only post an event; the page gets no result, and
        // no handler runs if nothing subscribes.
        EventBus.getDefault().post(new FinishVipActivityEvent());
    }

    @JavascriptInterface
    public void hideVoiceView() {
        EventBus.getDefault().post(new HideVoiceViewEvent());
    }

    @JavascriptInterface
    public void showVoiceView() {
        EventBus.getDefault().post(new ShowVoiceViewEvent());
    }

    @JavascriptInterface
    public void startASR() {
        EventBus.getDefault().post(new StartAsrEvent());
    }

    @JavascriptInterface
    public void refreshWebView() {
        EventBus.getDefault().post(new RefreshWebViewEvent());
    }

    @JavascriptInterface
    public void vipActivityLogin() {
        EventBus.getDefault().post(new VipActivityLoginEvent());
    }

    @JavascriptInterface
    public void hideSplashImg() {
        EventBus.getDefault().post(new HideSplashImgEvent());
    }

    @Override
    @JavascriptInterface
    public String getMac(String json) {
        return SPStaticUtils.getString("member_Id");
    }


    @JavascriptInterface
    public void customDialog() {
        EventBus.getDefault().post(new CustomDialogEvent());
    }

    @JavascriptInterface
    public void openLoading() {
        EventBus.getDefault().post(new OpenLoadingEvent());
    }

    @JavascriptInterface
    public void hideLoading() {
        EventBus.getDefault().post(new FinishLoadingEvent());
    }

    @JavascriptInterface
    public void setLoading(int progress) {
        // No range check is done here on the progress value; it is passed on unchanged.
        EventBus.getDefault().post(new SetProgressEvent(progress));
    }

    @JavascriptInterface
    public void hideFill() {
        EventBus.getDefault().post(new HideFillEvent());
    }

    @JavascriptInterface
    public void showFill() {
        EventBus.getDefault().post(new ShowFillEvent());
    }

    @JavascriptInterface
    @Override
    public void finishActivity() {
        EventBus.getDefault().post(new FinishActivityEvent());
    }

    @JavascriptInterface
    public void finishActActivity() {
        EventBus.getDefault().post(new FinishActActivityEvent());
    }

    @JavascriptInterface
    public void openOrderActivity() {
        // Starts the purchase screen from the stored activity, so no new-task flag is needed.
        mContext.startActivity(new Intent(mContext, PurchaseVipActivity.class));
    }

    @Override
    @JavascriptInterface
    public String getString(String key, String defaultValue) {
        // Only the key "token" is mapped to a stored preference. For example, getString("token",
        // "x") returns the saved token, while getString("lang", "x") returns "x".
        String resultValue = defaultValue;
        if ("token".equals(key)) {
            resultValue = SPStaticUtils.getString("token");
        }
        return resultValue;
    }

    @JavascriptInterface
    public boolean isAndroidAppWeb() {
        // Lets page scripts detect that they are running inside this app's web view; the value is
        // constant.
        return true;
    }


    @JavascriptInterface
    public void openPlayActivity(String elementValue) {
        Bundle bundle = new Bundle();
        // The detail screen receives the page value under the extra key "elementValue".
        bundle.putString("elementValue", elementValue);
        Intent i = new Intent(mContext, PlayDetailsActivity.class);
        i.putExtras(bundle);
        mContext.startActivity(i);
    }
}
