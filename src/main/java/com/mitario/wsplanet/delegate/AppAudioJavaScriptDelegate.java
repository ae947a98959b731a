/*
 * Adapts the shared audio bridge for this app. Raw sound names from the page are resolved to
 * resource ids by reflection. The media player that super prepares is then adjusted after each
 * call, so looping and error handling also apply to it.
 */
package com.mitario.wsplanet.delegate;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.VideoView;

import com.prisazo.libweb.delegate.AudioJavaScriptDelegate;
import com.mitario.wsplanet.R;

import java.lang.reflect.Field;

public class AppAudioJavaScriptDelegate extends AudioJavaScriptDelegate {

    private static final String TAG = "AppAudioJavaScript";

    public AppAudioJavaScriptDelegate(Activity activity, VideoView videoView) {
        super(activity, videoView);
        setFirstCanSoundPool(false);
    }

    @Override
    @JavascriptInterface
    public void setLooping(boolean looping) {
        super.setLooping(looping);
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    @Override
    @JavascriptInterface
    public void playRaw(String res) {
        super.playRaw(res);
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so the player does not go on to
                    // call its completion listener.
                    return true;
                }
            });
        }
    }

    @Override
    public int getRawId(String res) {
        Log.i(TAG, "getRawId: " + res);
        // Stays -1 when no R.raw field has the given name or reading it fails.
        int anInt = -1;
        try {
            Field field = R.raw.class.getField(res);
            anInt = field.getInt(field.getName());
            Log.i(TAG, "getRawId: anInt= " + anInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return anInt;
    }
}
