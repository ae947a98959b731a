/*
 * Plays short raw audio clips, named by strings, for JavaScript in a web page, using either one
 * shared SoundPool or a single MediaPlayer. canSoundPool picks the path: it returns false when the
 * first-can flag is cleared or when Build.MODEL matches a model added through addDevice.
 * Subclasses turn names into raw resource ids through getRawId. On the SoundPool path, the first
 * request for a name starts an asynchronous load. Playback then begins in onLoadComplete, and
 * later requests replay the cached sample at once. Stream ids are recorded so that pause and
 * setLooping can reach them.
 */
package com.prisazo.libweb.delegate;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.widget.VideoView;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 声音播放
 */
public abstract class AudioJavaScriptDelegate extends VideoJavaScriptDelegate implements SoundPool.OnLoadCompleteListener {
    private final String TAG = "AudioJavaScriptDelegate";
    public static boolean isDebug = false;
    private Activity mContext;
    /**
     * Holds the sample id returned by the most recent load request, or -1 when the load could not
     * be started.
     */
    protected int mVoiceId;
    protected SoundPool mSoundPool;
    protected MediaPlayer mMediaPlayer;
    private String mResId;
    /**
     * Holds the most recently started stream; 0 means none has started, since SoundPool.play
     * returns 0 on failure.
     */
    private volatile int mStreamId;
    /**
     * An entry is added when a load is requested, before it completes, and is removed if the load
     * reports failure.
     */
    private final HashMap<String, Integer> mSampleIds = new HashMap<>();
    /**
     * Maps each sample to its latest stream; replaying a sample overwrites the earlier stream id.
     */
    private final HashMap<Integer, Integer> mStreamIds = new HashMap<>();

    public boolean looping = false;

    public AudioJavaScriptDelegate(Activity context, VideoView mVideoView) {
        super(mVideoView);
        this.mContext = context;
    }

    /**
     * @return true代表循环播放
     */
    @android.webkit.JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean isLooping() {
        return looping;
    }

    /**
     * @param looping true设置循环播放
     */
    @android.webkit.JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (null != mSoundPool) {
            if (mStreamId != 0) {
                // A loop value of -1 repeats forever and 0 plays once; only the latest stream
                // changes, so older streams keep their setting.
                mSoundPool.setLoop(mStreamId, looping ? -1 : 0);
            }
        }
        if (null != mMediaPlayer) {
            mMediaPlayer.setLooping(looping);
        }
    }

    /**
     * @param resId raw 资源
     */
    @android.webkit.JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void playRaw(String resId) {
        LogUtils.i(TAG, "playRaw: " + resId);
        // Player creation and replacement are posted to the UI thread so they all happen on one
        // thread.
        mContext.runOnUiThread(() -> {
            if (canSoundPool()) {
                playSoundPool(resId);
            } else {
                int rawId = getRawId(resId);
                // Ids of 0 or below play nothing and leave the current player untouched.
                if (rawId > 0) {
                    if (null != mMediaPlayer) {
                        // The previous player is stopped, reset and released before being replaced, so two
                        // clips never play over each other.
                        mMediaPlayer.stop();
                        mMediaPlayer.reset();
                        mMediaPlayer.release();
                    }
                    // If create fails it returns null, so mMediaPlayer stays null until a later
                    // call succeeds.
                    mMediaPlayer = MediaPlayer.create(mContext, rawId);
                    if (null != mMediaPlayer) {
                        mMediaPlayer.start();
                        mMediaPlayer.setLooping(looping);
                    }
                }
            }
        });
    }

    @android.webkit.JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void pause(String resId) {
        mContext.runOnUiThread(() -> {
            if (canSoundPool()) {
                Integer sampleId = mSampleIds.get(resId);
                // The lookup goes name to sample to stream; nothing is paused if the name was
                // never loaded or never played.
                Integer streamId = null == sampleId ? null : mStreamIds.get(sampleId);
                if (null != streamId && mSoundPool != null) {
                    mSoundPool.pause(streamId);
                }
            } else {
                int rawId = getRawId(resId);
                // This path ignores which clip is named and acts on the current player. After
                // reset the player is idle and cannot resume; the next playRaw builds a new one.
                if (rawId >= 0) {
                    if (null != mMediaPlayer) {
                        mMediaPlayer.pause();
                        mMediaPlayer.reset();
                    }
                }
            }
        });
    }


    /**
     * 需要实现者去确定资源
     */
    public abstract int getRawId(String resName);

    /**
     * @param resId 需要播放的资源
     */
    protected void playSoundPool(String resId) {
        // SoundPool loading is asynchronous, so a newly loaded sample starts in onLoadComplete;
        // a sample already loaded plays here.
        mSoundPool = getSoundPool();
        Integer sampleId = mSampleIds.get(resId);
        if (null != sampleId) {
            playSample(sampleId);
            return;
        }
        mVoiceId = getVoiceId(resId);
        // A -1 result is not cached, so the next request for this name tries the load again.
        if (mVoiceId >= 0) {
            mSampleIds.put(resId, mVoiceId);
        }
    }

    private void playSample(int sampleId) {
        // Plays at full volume on both channels with priority 1, loop -1 or 0, and normal rate.
        int streamId = mSoundPool.play(sampleId, 1, 1, 1, isLooping() ? -1 : 0, 1);
        if (streamId != 0) {
            mStreamIds.put(sampleId, streamId);
            mStreamId = streamId;
        }
    }

    /**
     * Returns -1 when there is no pool or when getRawId or load throws.
     */
    protected int getVoiceId(String resId) {
        LogUtils.i(TAG, "getVoiceId: " + resId);
        try {
            if (null != mSoundPool) {
                return mSoundPool.load(mContext, getRawId(resId), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The pool is built once, and its listener is attached before any load so no completion is
     * missed.
     */
    private SoundPool getSoundPool() {
        // 初始化SoundPool
        if (mSoundPool == null) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // 传入音频数量
            builder.setMaxStreams(getMaxStreams());
            // AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder builder2 = new AudioAttributes.Builder();
            builder2.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            // 设置音频的类型
            builder.setAudioAttributes(builder2.build());
            mSoundPool = builder.build();
            mSoundPool.setOnLoadCompleteListener(this);
        }
        return mSoundPool;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        LogUtils.i(TAG, "onLoadComplete: " + "sampleId= " + sampleId + " status=" + status);
        if (null != mSoundPool) {
            // Status 0 means the sample loaded. The sound played is the sampleId argument.
            if (status == 0) {
                // The play is posted to the UI thread, as the other playback steps are.
                mContext.runOnUiThread(() -> {
                    if (sampleId >= 0) {
                        playSample(sampleId);
                    }
                });
            } else {
                // Removes the first name mapped to this sample, so the next request for that name
                // loads it again.
                mSampleIds.values().remove(sampleId);
            }
        }
    }

    /**
     * Sets the limit on streams that play at once; a subclass may override it.
     */
    public int getMaxStreams() {
        return 10;
    }

    /**
     * Holds the models that must not use SoundPool; it is locked because addDevice and
     * canSoundPool may run on different threads.
     */
    private ArrayList<String> moduleList = new ArrayList<>();

    public boolean canSoundPool() {
        if (!mFirstCanSoundPool) {
            return false;
        }
        String model = Build.MODEL;
        synchronized (moduleList) {
            for (String device : moduleList) {
                // The match is whole and ignores case, so "ab-1" matches "AB-1" but not "AB-12".
                if (device.equalsIgnoreCase(model)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean mFirstCanSoundPool = true;

    @android.webkit.JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setFirstCanSoundPool(boolean mFirstCanSoundPool) {
        LogUtils.i(TAG, "setFirstCanSoundPool: " + mFirstCanSoundPool);
        // Changing the flag leaves any existing pool or player in place; the next call simply
        // takes the other path.
        this.mFirstCanSoundPool = mFirstCanSoundPool;
    }

    @android.webkit.JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean isFirstCanSoundPool() {
        LogUtils.i(TAG, "isFirstCanSoundPool: " + mFirstCanSoundPool);
        return mFirstCanSoundPool;
    }


    @android.webkit.JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void addDevice(String device) {
        // Null or empty names are ignored, and duplicates are simply added again.
        if (!TextUtils.isEmpty(device)) {
            synchronized (moduleList) {
                moduleList.add(device);
            }
        }
    }

}
