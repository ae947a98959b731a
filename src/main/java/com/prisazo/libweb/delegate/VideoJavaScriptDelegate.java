/*
 * Bridges a web page to a native VideoView. Methods annotated for both the android.webkit and
 * org.xwalk.core bridges take commands from page script, post the view work to the view's UI
 * thread and return at once, so a true result means the command was queued, not that it succeeded.
 * VideoView callbacks go through the onVideo* methods. These update a numeric play state, hand the
 * prepared MediaPlayer to a VolumeManager for track and volume control, and report each event to
 * the page as a script call through EpgLogDelegate before calling any listener the host has set.
 * The play state gates getDuration and getCurrentPosition, and the protected isCan* hooks let a
 * subclass refuse commands.
 */
package com.prisazo.libweb.delegate;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.prisazo.libweb.iml.VideoJavaScriptInterface;
import com.prisazo.libweb.manage.VolumeManager;
import com.prisazo.libweb.util.DisplayUtils;
import com.blankj.utilcode.util.LogUtils;

/**
 * Description:js接口定义
 * setVisibility  设置是否显示
 * setVideoPath   设置视频地址
 * start          开始播放
 * pause          暂停播放
 * stop           停止播放并释放资源
 * resume         继续播放
 * seekTo         设置播放位置
 * initParams     设置播放位置参数
 * isPlaying      是否正在播放
 * setVolume      设置左右声道音量
 * setProcessVolume    设置左右声道进度
 * setCheckTrackFlag   设置检查音轨标志
 * changeBanFlag  设置静音
 * isBanFlag      判断静音状态
 * isTrackAudio   是否有音轨
 * getCurrentPosition 获取当前位置
 * getDuration        获取当前视频时长
 */
public class VideoJavaScriptDelegate implements VideoJavaScriptInterface, MediaPlayer.OnBufferingUpdateListener {
    private String TAG = "VideoJavaScriptDelegate";
    protected VideoView mVideoView;
    public EpgLogDelegate mEpgLogDelegate;
    /**
     * Default VolumeManager; setVolumeManager can replace it, and the mute, track and volume
     * methods all use whichever instance is current.
     */
    private VolumeManager mVolumeManager = new VolumeManager();


    /**
     * Host-supplied listeners, each called after this class has updated its state and notified the
     * page; each may be null and is then skipped.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;
    private MediaPlayer.OnInfoListener mOnInfoListener;

    /**
     * Static, so one switch controls debug logging for every instance.
     */
    public static boolean isDebug = false;

    /**
     * -1=error
     * 1=准备
     * 2=准备好
     * 3=播放
     * 4=暂停
     * 5=停止
     */
    private int mCurrentPlayState;

    /**
     * Listeners are wired at once so that prepare, completion, error and info events are caught
     * from the first setVideoPath onward.
     */
    public VideoJavaScriptDelegate(VideoView videoView) {
        mVideoView = videoView;
        setVideoListener();
    }

    public void setEpgLogDelegate(EpgLogDelegate epgLogDelegate) {
        mEpgLogDelegate = epgLogDelegate;
    }

    public EpgLogDelegate getEpgLogDelegate() {
        return mEpgLogDelegate;
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void initVideoView() {
        if (isDebug) LogUtils.i(TAG, "initVideoView: ");
        if (mVideoView == null) return;
        // Zero margins make the view fill its RelativeLayout parent, and the listeners are wired
        // again, replacing any set directly on the VideoView since.
        mVideoView.post(() -> {
            initParams(0, 0, 0, 0);
            setVideoListener();
        });
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setVisibility(String visibility) {
        if (isDebug) LogUtils.i(TAG, "setVisibility: " + visibility);
        if (mVideoView == null) return;

        // Only the exact strings VISIBLE and INVISIBLE are recognized; any other value, including
        // null, uses GONE, so the view also stops taking layout space.
        mVideoView.post(() -> {
            if ("VISIBLE".equals(visibility)) {
                if (mVideoView.getVisibility() != View.VISIBLE) {
                    mVideoView.setVisibility(View.VISIBLE);
                }
            } else if ("INVISIBLE".equals(visibility)) {
                mVideoView.setVisibility(View.INVISIBLE);
            } else {
                mVideoView.setVisibility(View.GONE);
            }
        });
    }

    private void toast(String msg) {
        if (isDebug) LogUtils.i(TAG, "toast: ");
        if (mVideoView == null) return;
        // Posted so the toast is shown on the UI thread even when called from the bridge thread.
        mVideoView.post(() -> {
            Toast.makeText(mVideoView.getContext(), msg, Toast.LENGTH_LONG).show();
        });
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void initParam(int left, int top, int right, int bottom) {
        if (isDebug) LogUtils.i(TAG, "initParam:" +
                "left= " + left +
                " ,top= " + top +
                " ,height= " + bottom +
                " ,width= " + right
        );
        if (mVideoView == null) return;
        // Takes the rectangle as left, top, width and height on a 1280x720 canvas and turns width
        // and height into right and bottom margins; e.g. left 100, top 50, width 640, height 360
        // gives right 1280-100-640=540 and bottom 720-50-360=310.
        right = 1280 - left - right;
        bottom = 720 - top - bottom;
        initParams(left, top, right, bottom);
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void initParams(int left, int top, int right, int bottom) {
        if (isDebug) LogUtils.i(TAG, "initParams:" +
                "left= " + left +
                " ,top= " + top +
                " ,width= " + right +
                " ,height= " + bottom
        );
        if (mVideoView == null) return;
        // Horizontal values go through DisplayUtils.getWidth and vertical ones through getHight,
        // both with the view's context.
        int leftRight = DisplayUtils.getWidth(left, mVideoView.getContext());
        int topRight = DisplayUtils.getHight(top, mVideoView.getContext());
        int rightRight = DisplayUtils.getWidth(right, mVideoView.getContext());
        int bottomRight = DisplayUtils.getHight(bottom, mVideoView.getContext());

        // Negative results, e.g. from a rectangle reaching past the canvas edge, are clamped to 0
        // so no margin is negative.
        if (leftRight < 0) leftRight = 0;
        if (rightRight < 0) rightRight = 0;
        if (topRight < 0) topRight = 0;
        if (bottomRight < 0) bottomRight = 0;

        // Effectively final copies so the posted lambda can capture them.
        int finalLeet = leftRight;
        int finalRight = rightRight;
        int finalTop = topRight;
        int finalBottom = bottomRight;
        mVideoView.post(() -> {
            // MATCH_PARENT both ways plus alignment to all four parent edges leaves the margins
            // alone to define the video rectangle; this relies on the VideoView sitting in a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1,-1);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(finalLeet, finalTop, finalRight, finalBottom);
            mVideoView.setLayoutParams(params);
        });
    }


    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean setVideoPath(String path) {
        if (isDebug) LogUtils.i(TAG, "setVideoPath: " + path);
        // The hook and null checks run on the calling thread. The empty-path check runs later on
        // the UI thread, so an empty path still returns true and only shows a toast.
        if (!isCanSetVideoPath()) return false;
        if (mVideoView == null) return false;

        mVideoView.post(() -> {
            if (TextUtils.isEmpty(path)) {
                toast("播放地址为空");
                return;
            }
            mVideoView.setVideoPath(path);
            // State 1 marks preparing; onVideoPrepared later moves it to 2.
            setCurrentPlayState(1);
            mVideoView.setVisibility(View.VISIBLE);
        });
        return true;
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean start() {
        if (isDebug) LogUtils.i(TAG, "start: ");
        if (!isCanStart()) return false;
        if (mVideoView == null) return false;
        mVideoView.post(() -> {
            mVideoView.start();
            // State 3 makes isPlayState true at once, before the player itself reports playing.
            setCurrentPlayState(3);
            mVideoView.setVisibility(View.VISIBLE);
        });
        return true;
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean pause() {
        if (isDebug) LogUtils.i(TAG, "pause: ");
        if (!isCanPause()) return false;
        if (mVideoView == null) return false;
        mVideoView.post(() -> {
            mVideoView.pause();
            // State 4 still counts as a play state, so duration and position stay readable while
            // paused.
            setCurrentPlayState(4);
        });
        return true;
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean stop() {
        if (isDebug) LogUtils.i(TAG, "stop: ");
        if (!isCanStop()) return false;
        if (mVideoView == null) return false;
        mVideoView.post(() -> {
            mVideoView.stopPlayback();
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            mVideoView.setVisibility(View.INVISIBLE);
        });
        return true;
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean resume() {
        if (isDebug) LogUtils.i(TAG, "resume: ");
        if (!isCanResume()) return true;
        if (mVideoView == null) return true;
        mVideoView.post(() -> {
            // Set to 0 just before resume and to 1 after it, so the state reads as preparing until
            // onVideoPrepared sets 2.
            setCurrentPlayState(0);
            mVideoView.resume();
            setCurrentPlayState(1);
        });
        return true;
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean seekTo(int msec) {
        if (isDebug) LogUtils.i(TAG, "seekTo:msg= " + msec);
        if (!isCanSeekTo()) return false;
        if (mVideoView == null) return false;
        mVideoView.post(() -> {
            // No range check; msec goes to the VideoView as given.
            mVideoView.seekTo(msec);
        });
        return true;
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean isPlaying() {
        if (isDebug) LogUtils.i(TAG, "isPlaying: ");
        if (mVideoView == null) return false;
        // Reads the view directly on the calling thread, unlike the posted commands, and ignores
        // mCurrentPlayState.
        return mVideoView.isPlaying();
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean isPlayState() {
        // True while the state is 3 (started) or 4 (paused), or whenever the view reports playing,
        // whatever the state.
        return mCurrentPlayState == 4
                || mCurrentPlayState == 3
                || mVideoView != null && mVideoView.isPlaying();
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public long getDuration() {
        if (isDebug) LogUtils.i(TAG, "initVideoView: ");
        if (mVideoView == null) return -1;
        // Returns -1 both without a view and outside a play state, e.g. while preparing (state 1)
        // or after completion (state 5).
        if (!isPlayState()) return -1;
        return mVideoView.getDuration();
    }


    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public long getCurrentPosition() {
        if (isDebug) LogUtils.i(TAG, "initVideoView: ");
        if (mVideoView == null) return -1;
        if (!isPlayState()) return -1;
        return mVideoView.getCurrentPosition();
    }

    /**
     * Hooks a subclass can override to refuse a command; here each one returns true, so every
     * command is allowed.
     */
    protected boolean isCanSetVideoPath() {
        return true;
    }

    protected boolean isCanStart() {
        return true;
    }

    protected boolean isCanPause() {
        return true;
    }

    protected boolean isCanResume() {
        return true;
    }

    protected boolean isCanStop() {
        return true;
    }

    protected boolean isCanPlayState() {
        // True for states 2 to 5; -1, 0 and 1 give false.
        return mCurrentPlayState == 2
                || mCurrentPlayState == 3
                || mCurrentPlayState == 4
                || mCurrentPlayState == 5;
    }

    protected boolean isCanSeekTo() {
        return true;
    }


    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public int isBanFlag() {
        if (isDebug) LogUtils.i(TAG, "isBanFlag: ");
        // Returns -1 until a prepared player has been handed to the VolumeManager, and again once
        // completion clears it; otherwise 0 when isYuanFlag is true and 1 when it is false.
        if (mVolumeManager.getMediaPlayer() == null) return -1;
        return mVolumeManager.isYuanFlag() ? 0 : 1;
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void changeBanFlag(boolean isBanFlag) {
        if (isDebug) LogUtils.i(TAG, "changeBanFlag: " + isBanFlag);
        if (mVideoView == null) return;
        mVideoView.post(() -> {
            // Posted, so the change runs on the UI thread after any commands queued before it.
            mVolumeManager.setYuanOrBan(isBanFlag);
        });
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public boolean isTrackAudio() {
        if (isDebug) LogUtils.i(TAG, "isTrackAudio: ");
        return mVolumeManager.isTrackAudio();
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setVolume(float videoVolume, float audioVolume) {
        if (isDebug) LogUtils.i(TAG, "left: " + videoVolume + " ,right=" + audioVolume);
        // Passed straight to the VolumeManager on the calling thread, without posting.
        mVolumeManager.setVolume(videoVolume, audioVolume);
    }

    @Override
    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setProcessVolume(float videoVolume, float audioVolume) {
        if (isDebug) LogUtils.i(TAG, "volumeB: " + videoVolume + " ,volumeY=" + audioVolume);
        mVolumeManager.setVolumeProcess(videoVolume, audioVolume);
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void playResCode(String resCode, int playType) {

    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public double getCheckTrackFlag() {
        double trackFlag = mVolumeManager.getCheckTrackFlag();
        if (isDebug) LogUtils.i(TAG, "getCheckTrackFlag: " + trackFlag);
        return trackFlag;
    }

    @JavascriptInterface
    @org.xwalk.core.JavascriptInterface
    public void setCheckTrackFlag(int checkTrackFlag) {
        if (isDebug) LogUtils.i(TAG, "setCheckTrackFlag: " + checkTrackFlag);
        mVolumeManager.setCheckTrackFlag(checkTrackFlag);
    }

    public void setPlayAbs(MediaPlayer mediaPlayer) {
        // Called with the player from onVideoPrepared and with null from onVideoCompletion, so the
        // VolumeManager holds a player only between those two events.
        mVolumeManager.setMediaPlayer(mediaPlayer);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        if (mEpgLogDelegate != null) {
            // Forwards the buffering percentage to the page; e.g. 45 becomes the script call
            // onBufferingUpdate(45).
            mEpgLogDelegate.webLoadJavascript(String.format("onBufferingUpdate(%d)", i));
        }
    }

    private void setVideoListener() {
        if (mVideoView != null) {
            // Each callback goes through an onVideo* method so that state, VolumeManager and page
            // are updated before the host listener runs.
            mVideoView.setOnPreparedListener(videoView -> onVideoPrepared(videoView));
            mVideoView.setOnCompletionListener(mediaPlayer -> onVideoCompletion(mediaPlayer));
            mVideoView.setOnErrorListener((mp, what, extra) -> onVideoError(mp, what, extra));
            mVideoView.setOnInfoListener((mp, what, extra) -> onVideoInfo(mp, what, extra));
        }
    }

    public boolean onVideoInfo(MediaPlayer mp, int what, int extra) {
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.webLoadJavascript(String.format("onInfo(%d,%d)", what, extra));
        }
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(mp, what, extra);
        }
        // False reports the info event as not consumed.
        return false;
    }

    public boolean onVideoError(MediaPlayer mp, int what, int extra) {
        // State -1 makes isPlayState false unless the view still reports playing.
        setCurrentPlayState(-1);
        if (mEpgLogDelegate != null) {
            // e.g. what 1 and extra 2 are sent to the page as onError(1,2).
            mEpgLogDelegate.webLoadJavascript(String.format("onError(%d,%d)", what, extra));
        }
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(mp, what, extra);
        }
        // False leaves the error unhandled, so the VideoView's own error handling still runs.
        return false;
    }

    public void onVideoCompletion(MediaPlayer mediaPlayer) {
        setCurrentPlayState(5);
        setPlayAbs(null);
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.webLoadJavascript("onCompletion()");
        }
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mediaPlayer);
        }
    }

    public void onVideoPrepared(MediaPlayer abs) {
        setCurrentPlayState(2);
        // The MediaPlayer is only available in this callback, so the buffering listener is
        // attached here and the same player is passed to the VolumeManager.
        abs.setOnBufferingUpdateListener(this);
        setPlayAbs(abs);
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.webLoadJavascript("onPrepared()");
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(abs);
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        mOnPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        mOnErrorListener = onErrorListener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        mOnInfoListener = onInfoListener;
    }

    public void setVolumeManager(VolumeManager volumeManager) {
        mVolumeManager = volumeManager;
    }

    public VolumeManager getVolumeManager() {
        return mVolumeManager;
    }


    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public void setCurrentPlayState(int currentPlayState) {
        // Public, so a host or subclass can force a state; isPlayState and getDuration read
        // whatever value is set here.
        mCurrentPlayState = currentPlayState;
    }
}
