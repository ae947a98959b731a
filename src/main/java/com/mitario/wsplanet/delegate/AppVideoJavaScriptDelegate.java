/*
 * Adds logging to video path requests from the page and makes video errors count as handled, while
 * super still receives each error.
 */
package com.mitario.wsplanet.delegate;

import android.media.MediaPlayer;
import android.webkit.JavascriptInterface;
import android.widget.VideoView;

import com.prisazo.libweb.delegate.VideoJavaScriptDelegate;
import com.blankj.utilcode.util.LogUtils;

public class AppVideoJavaScriptDelegate extends VideoJavaScriptDelegate {
    protected String TAG = "AppVideoJavaScriptDelegate";

    public AppVideoJavaScriptDelegate(VideoView videoView) {
        super(videoView);
    }

    @JavascriptInterface
    @Override
    public boolean setVideoPath(String videoPath) {
        LogUtils.i(TAG,"setVideoPath: "+videoPath);
        return super.setVideoPath(videoPath);
    }

    protected String getTestPlayUrl() {
        return "http://203.0.113.10:6060/example/vod/sample/sample?UserToken=YOUR_USER_TOKEN";
    }

    @Override
    public boolean onVideoError(MediaPlayer mp, int what, int extra) {
        super.onVideoError(mp, what, extra);
        // Returns true whatever super returned, so the error counts as handled for the caller of
        // this hook.
        return true;
    }
}
