/*
 * Concrete web activity that keeps all base behaviour and supplies no host and no extra
 * parameters. Its audio bridge uses its own unfocusable VideoView.
 */
package com.mitario.wsplanet.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.prisazo.libweb.delegate.AudioJavaScriptDelegate;
import com.prisazo.libweb.delegate.EpgLogDelegate;
import com.prisazo.libweb.iml.IWebView;
import com.mitario.wsplanet.delegate.AppAudioJavaScriptDelegate;

public class WebViewCyDmxActivity extends BaseWebActivity implements IWebView.IWebCallback {

    private static final String TAG = "VipActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A VideoView that has not been added to a parent has no layout params, so the 1x1 resize is
     * skipped. mIWebView already exists here, because init calls this method after initView.
     */
    @Override
    protected AudioJavaScriptDelegate getAudioJavaScriptDelegate(EpgLogDelegate epgLogDelegate) {
        VideoView videoView = new VideoView(this);
        videoView.setFocusable(false);
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        if (params != null) {
            params.width = 1;
            params.height = 1;
        }
        if (mIWebView != null) {
            mIWebView.requestDRFocus();
        }
        return new AppAudioJavaScriptDelegate(this, videoView);
    }
    @Override
    protected String getHost() {
        return null;
    }


    @Override
    protected void getOtherParams(StringBuilder stringBuilder) {

    }

}
