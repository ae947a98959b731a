/*
 * Wraps a Media3 ExoPlayer in a PlayerView subclass with its own on-screen controls for touch and
 * D-pad input. The constructor reads XML attributes, can inflate a control layout, and then builds
 * the player and attaches a listener. That listener's state changes drive the loading spinner,
 * error text, cover image, seek bar and play/pause icon. Two RxJava disposables share the control
 * state: one refreshes progress each second during playback, the other hides the controls 8
 * seconds after they were last shown. Callers start media with play, drive it with pause, rePlay
 * and toggleFullScreen, and call destroy to release the player.
 */
package com.telvoro.base.player

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.telvoro.base.R
import com.telvoro.base.bean.ExoEntity
import com.telvoro.base.ktx.coilLoad
import com.telvoro.base.ktx.locationView
import com.telvoro.base.utils.TimingConversionUtil
import com.telvoro.base.view.DrawableTextView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

class ExoControlPlayer : PlayerView {

    /**
     * When false, no control layout is inflated, so every view field stays null and the progress
     * timer is never started.
     */
    private var hasControl = true
    private lateinit var exoEntity: ExoEntity

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The attributes must be read before initSeekLayout runs, because that method branches on
        // isFullscreen, hasBack and hasSelections and uses iconBack.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExoFocusPlayer);
        hasControl = typedArray.getBoolean(R.styleable.ExoFocusPlayer_has_control, true)
        if (hasControl) {
            // Falls back to R.layout.video_layout_seek when the attribute is absent; the layout
            // must supply the ids looked up in initSeekLayout, and any id it lacks leaves that
            // field null.
            val layoutId =
                typedArray.getResourceId(
                    R.styleable.ExoFocusPlayer_video_layout_seek,
                    R.layout.video_layout_seek
                )
            iconPlay = typedArray.getDrawable(R.styleable.ExoFocusPlayer_drawable_play);
            iconPause = typedArray.getDrawable(R.styleable.ExoFocusPlayer_drawable_pause);
            isFullscreen = typedArray.getBoolean(R.styleable.ExoFocusPlayer_isFullscreen, false);
            hasBack = typedArray.getBoolean(R.styleable.ExoFocusPlayer_has_back, false);
            iconBack = typedArray.getDrawable(R.styleable.ExoFocusPlayer_drawable_back);
            hasSelections = typedArray.getBoolean(R.styleable.ExoFocusPlayer_has_selections, false);
            initSeekLayout(layoutId)
        }
        typedArray.recycle();
        // These are stored in the companion, so all instances share them and each newly
        // constructed player overwrites them with the current display size in pixels.
        dmWidth = context.resources.displayMetrics.widthPixels
        dmHeight = context.resources.displayMetrics.heightPixels
        exoEntity = ExoEntity(id, this)
        // With decoder fallback enabled, the renderers may try another decoder if the first one
        // fails to initialise.
        player = ExoPlayer.Builder(context).setRenderersFactory(
            DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true)
        ).build()
        // playWhenReady is true, so a later prepare starts playback as soon as the player reaches
        // STATE_READY.
        player!!.playWhenReady = true
        // playerListener is a property initializer, and those run before this constructor body, so
        // it is already non-null here.
        player!!.addListener(playerListener)
    }

    companion object {
        //播放状态
        const val stateNone = 0
        const val stateBuffering = 1
        const val stateReady = 2
        const val statePause = 3
        const val statePlaying = 4
        const val statePlayEnd = 5
        @JvmStatic
        fun <T> Observable<T>.bind(): Observable<T> {
            return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }

        var dmWidth = 0
            internal set
        var dmHeight = 0
            internal set
    }

    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    // Stops the one-second progress ticker while data loads; STATE_READY restarts
                    // it through startPlaying.
                    seekDisposable?.dispose()
                    tvError?.visibility = GONE
                    pbLoading?.visibility = VISIBLE
                    currentState = stateBuffering
                    onStateChangeListener?.onStateChangeListener(currentState, player)
                }
                Player.STATE_READY -> {
                    // Called before the state update so the seek bar max and total time follow the
                    // duration now known to the player.
                    changeSeekShow()
                    currentState = stateReady
                    pbLoading?.visibility = GONE
                    tvError?.visibility = GONE
                    // Hides the cover that play shows while the first frame is pending.
                    if (ivCover?.visibility == VISIBLE) {
                        ivCover?.visibility = GONE
                    }
                    // The host is notified twice on a ready start: first with stateReady here,
                    // then with statePlaying just below.
                    onStateChangeListener?.onStateChangeListener(currentState, player)

                    // When READY arrives with playWhenReady false, the paused state is kept and
                    // shown again.
                    if (player!!.playWhenReady) {
                        playReady = true
                        startPlaying()
                        showSeekLayout()
                        keepScreenOn = true
                        currentState = statePlaying
                        ivStartPause?.setImageDrawable(iconPlay)
                        onStateChangeListener?.onStateChangeListener(currentState, player)
                    } else {
                        pause()
                    }
                }
                Player.STATE_ENDED -> {
                    seekDisposable?.dispose()
                    currentState = statePlayEnd
                    keepScreenOn = false
                    onStateChangeListener?.onStateChangeListener(currentState, player)
                    // Moves the bar to the full duration in milliseconds so it shows as complete
                    // even though the ticker was stopped before the last tick.
                    seekBar?.progress = player!!.duration.toInt()
                    // Across this class iconPlay is shown while playing and iconPause while
                    // stopped, so the end of playback shows iconPause.
                    ivStartPause?.setImageDrawable(iconPause)
                    statusPlayEnd = true
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            // Only the error code name is shown; currentState is left unchanged.
            playError(error.errorCodeName)
        }
    }

    var onStateChangeListener: OnStateChangeListener? = null


    /**
     * onSeekChange and onFullScreenChange have empty default bodies, so implementers may skip
     * them; the other members must be implemented.
     */
    interface OnStateChangeListener {
        /**
         * Durations and positions passed to these callbacks are player milliseconds.
         */
        fun onStartSeek(currentDuration: Long, duration: Long)
        fun onSeekChange(seek: Long, duration: Long) {}
        fun onEndSeek(currentDuration: Long, duration: Long)
        fun onStateChangeListener(state: Int, player: Player?)
        fun onFullScreenChange(isFull: Boolean) {}
        fun isControlDisplay(isDisplay: Boolean, isFull: Boolean)
        fun selections()
    }


    //控制菜单
    private var seekLayout: View? = null
    private var iconPlay: Drawable? = null
    private var iconPause: Drawable? = null

    //播放进度条/progress
    private var ivStartPause: ImageView? = null
    private var seekBar: SeekBar? = null
    private var seekTotalProgress: TextView? = null
    private var seekCurrentProgress: TextView? = null
    private var ivFullScreen: ImageView? = null

    //视频选集
    private var tvSelections: TextView? = null

    /** 是否是全屏状态-播放器本身不做任何横屏处理,需要客户根据状态自己实现即可 fulscreen state */
    var isFullscreen = false
    //状态
    var currentState = 0
        /**
         * Written only from inside the module; hosts read it to learn the last state sent through
         * onStateChangeListener.
         */
        internal set

    /**
     * Becomes true only after a READY with playWhenReady set, and play resets it; D-pad seeking is
     * ignored until then.
     */
    private var playReady = false

    private var pbLoading: ProgressBar? = null
    private var tvError: TextView? = null
    private var ivCover: ImageView? = null
    private var ivTopBg: ImageView? = null
    private var tvVideoName: DrawableTextView? = null

    private var hasBack = false
    private var iconBack: Drawable? = null

    private var hasSelections = false

    /**
     * With justChangeProgress true, only the position and current-time label are refreshed;
     * otherwise the bar max and total time also follow the duration when it changed. Example: a
     * 125000 ms duration sets max to 125000, and a position of 30000 ms puts the bar at 30000 of
     * that.
     */
    private fun changeSeekShow(justChangeProgress: Boolean = false) {
        if (!hasControl) {
            return
        }
        seekBar?.let { bar ->
            if (bar.max != player!!.duration.toInt() && !justChangeProgress) {
                bar.max = player!!.duration.toInt()
                seekTotalProgress?.let { TimingConversionUtil.updateTime(it, bar.max) }
            }
            bar.progress = player!!.currentPosition.toInt()
            seekCurrentProgress?.let {
                TimingConversionUtil.updateTime(
                    it,
                    player!!.currentPosition.toInt()
                )
            }
        }
    }

    private fun initSeekLayout(seekLayoutId: Int) {
        // Inflating with this view as root adds the control layout to the player view, so the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(seekLayoutId, this)
        ivCover = findViewById<ImageView>(R.id.ivCover)
        ivTopBg = findViewById<ImageView>(R.id.ivTopBg)
        tvVideoName = findViewById<DrawableTextView>(R.id.tvVideoName)
        pbLoading = findViewById<ProgressBar>(R.id.pbLoading)
        seekLayout = findViewById<View>(R.id.clSeekLayout)
        ivStartPause = findViewById<ImageView>(R.id.iv_start_pause)
        seekBar = findViewById<SeekBar>(R.id.seekbar_progress)
        seekTotalProgress = findViewById<TextView>(R.id.tv_total_progress)
        seekCurrentProgress = findViewById<TextView>(R.id.tv_current_progress)
        ivFullScreen = findViewById<ImageView>(R.id.iv_fullsceen)
        tvSelections = findViewById<TextView>(R.id.tvSelections)
        tvError = findViewById<TextView?>(R.id.tvError)
        // In fullscreen the fullscreen button is hidden, so the only way out is a caller invoking
        // toggleFullScreen.
        if (isFullscreen) {
            tvVideoName?.locationView(0.12f, 1.0f)
            ivFullScreen?.visibility = GONE
        } else {
            ivFullScreen?.visibility = VISIBLE
        }
        // 点击事件均忽略 300ms 内的重复点击
        if (hasBack) {
            tvVideoName?.locationView(0.03f, 1.0f)
            tvVideoName?.setImageDrawable(iconBack)
            tvVideoName?.let { view ->
                var lastClickTimeMs = System.currentTimeMillis()
                // Requires the context to be an Activity, because the click finishes it. Since the
                // timestamp starts when the listener is set, a click within 300 ms of inflation is
                // dropped too.
                view.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastClickTimeMs > 300) {
                        (context as Activity).finish()
                        lastClickTimeMs = currentTimeMillis
                    }
                }
            }
        }
        tvSelections?.visibility = if (hasSelections) VISIBLE else GONE
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Left empty, so the time labels do not move while dragging; they update on release.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The bar max equals the duration in milliseconds, so the bar progress is used
                // directly as the seek position.
                player!!.seekTo(seekBar.progress.toLong())
                changeSeekShow(true)
            }
        })
        ivFullScreen?.let { view ->
            var lastClickTimeMs = System.currentTimeMillis()
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTimeMs > 300) {
                    toggleFullScreen()
                    lastClickTimeMs = currentTimeMillis
                }
            }
        }

        ivStartPause?.let { view ->
            var lastClickTimeMs = System.currentTimeMillis()
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTimeMs > 300) {
                    // After the end of playback the button rewinds to 0 instead of toggling; the
                    // player's own playWhenReady decides whether playback resumes.
                    if (statusPlayEnd) {
                        statusPlayEnd = false
                        seekBar?.progress = 0
                        player?.seekTo(0)
                    } else {
                        togglePlay()
                    }
                    lastClickTimeMs = currentTimeMillis
                }
            }
        }
        tvSelections?.let { view ->
            var lastClickTimeMs = System.currentTimeMillis()
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTimeMs > 300) {
                    onStateChangeListener?.selections()
                    lastClickTimeMs = currentTimeMillis
                }
            }
        }
        // A tap on the video area toggles the controls; this depends on PlayerView providing an
        // overlay frame, and nothing is set when it is null.
        overlayFrameLayout?.let { view ->
            var lastClickTimeMs = System.currentTimeMillis()
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTimeMs > 300) {
                    // The controls count as shown when their visibility equals this view's own
                    // visibility; then a tap hides them, otherwise it shows them.
                    if (seekLayout != null &&
                        seekLayout?.visibility == visibility
                    ) {
                        hideSeekLayout()
                    } else {
                        showSeekLayout()
                    }
                    lastClickTimeMs = currentTimeMillis
                }
            }
        }
        // Gives the start/pause button initial focus so D-pad input starts there.
        ivStartPause?.requestFocus();
    }

    private fun startPlaying() {
        if (!hasControl) {
            return
        }
        // Dropping the previous subscription keeps at most one ticker running when playback
        // restarts.
        seekDisposable?.dispose()
        // The first tick arrives one second after subscription, then once per second until the
        // ticker is disposed by buffering, end of playback, pause, a restart or destroy.
        seekDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                changeSeekShow(true)
                onStateChangeListener?.onSeekChange(
                    player!!.currentPosition,
                    player!!.duration
                )
            }
    }

    private var seekLayoutDisposable: Disposable? = null
    private var seekDisposable: Disposable? = null


    /**
     * Each call restarts the 8-second auto-hide timer, so repeated key presses or taps keep the
     * controls visible.
     */
    private fun showSeekLayout() {
        seekLayout?.apply {
            if (visibility == GONE) visibility = VISIBLE
            // The title and its top background are shown and hidden together with the controls.
            if (tvVideoName != null && tvVideoName?.visibility != VISIBLE) {
                ivTopBg?.visibility = VISIBLE
                tvVideoName?.visibility = VISIBLE
            }
            onStateChangeListener?.isControlDisplay(true, isFullscreen)
            seekLayoutDisposable?.dispose()
            seekLayoutDisposable = Observable.timer(8, TimeUnit.SECONDS)
                .bind()
                .subscribe {
                    // bind delivers on the main thread, which hideSeekLayout needs because it
                    // changes view visibility.
                    hideSeekLayout()
                }
            ivStartPause?.requestFocus();
        }
    }

    private fun hideSeekLayout() {
        // Cancelling the pending auto-hide keeps a stale timer from firing after a manual hide.
        seekLayoutDisposable?.dispose()

        seekLayout?.apply {
            if (visibility == VISIBLE) visibility = GONE
            if (tvVideoName?.visibility == VISIBLE) {
                tvVideoName?.visibility = GONE
                ivTopBg?.visibility = GONE
            }
            onStateChangeListener?.isControlDisplay(false, isFullscreen)
        }
    }

    /**
     * Mode 0 toggles between pause and rePlay, mode 2 only resumes when not playing, and any other
     * non-zero mode does nothing.
     */
    private fun togglePlay(hasMode: Int = 0) {
        if (null == player) return
        if (hasMode != 0) {
            if (hasMode == 2) {
                if (false == player!!.isPlaying) {
                    rePlay()
                }
            }
        } else {
            if (player!!.isPlaying) {
                pause()
            } else {
                rePlay()
            }
        }
    }

    /**
     * Sets only the flag; unlike toggleFullScreen it saves or restores no layout params and sends
     * no callback.
     */
    fun isFullScreen(isFull: Boolean) {
        isFullscreen = isFull
    }

    /**
     * Holds the view that had focus before entering fullscreen, so focus can return to it on exit.
     */
    private var lastFocusView: View? = null

    fun toggleFullScreen(): Boolean {
        if (isFullscreen) {//当前全屏-恢复
            // Restoring needs params saved by an earlier entry into fullscreen; without them the
            // method returns false and leaves the state and callbacks untouched.
            if (exoEntity.isSaved) {
                exoEntity.resetParams(layoutParams as ConstraintLayout.LayoutParams)
                requestLayout()
                clearFocus()
                hideSeekLayout()

                tvVideoName?.locationView(0.07f, 0.4f)
                lastFocusView?.requestFocus()
            } else return false
        } else {
            // Requires the context to be an Activity, because the Activity's current focus is
            // captured here.
            lastFocusView = (context as Activity).currentFocus
            exoEntity.saveParams(layoutParams as ConstraintLayout.LayoutParams)
            requestLayout()
            requestFocus()
            showSeekLayout()
            tvVideoName?.locationView(0.12f, 0.4f)
        }
        // The flag flips only after the layout work, so onFullScreenChange reports the new state.
        isFullscreen = !isFullscreen
        onStateChangeListener?.onFullScreenChange(isFullscreen)
        return true
    }

    /**
     * Resets the play-ready and end-of-playback flags first, so key seeking and the
     * end-of-playback rewind do not carry over from the previous item.
     */
    fun play(url: String?, videoName: String?, coverUrl: String?) {
        playReady = false
        statusPlayEnd = false
        if (player != null && player!!.isPlaying) {
            player!!.stop()
        }
        // With a null coverUrl the cover view keeps its current visibility and image.
        if (coverUrl != null) {
            ivCover?.visibility = VISIBLE
            ivCover?.coilLoad(coverUrl)
        }
        tvVideoName?.text = videoName
        // Replaces the current media item; playback begins when prepare reaches STATE_READY, and
        // the listener then starts the ticker and shows the controls.
        player?.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        player?.playWhenReady = true
        player?.prepare()
    }

    fun destroy() {
        player?.stop()
        player?.clearVideoSurface()
        videoSurfaceView?.visibility = INVISIBLE
        visibility = INVISIBLE
        player?.setVideoSurface(null)
        player?.setVideoSurfaceView(null)
        // The host listener is dropped before release, so no further state callbacks reach it.
        onStateChangeListener = null
        player?.release()
        // Afterwards player is null: methods guarded with null checks or safe calls become no-ops,
        // while any later path through player!! would throw.
        player = null
        if (hasControl) {
            // Both timers touch views and the player, so they are disposed here. They exist only
            // when hasControl is true, because without controls the ticker returns early and
            // showSeekLayout has no layout to show.
            seekLayoutDisposable?.dispose()
            seekLayoutDisposable = null
            seekDisposable?.dispose()
            seekDisposable = null
        }
    }

    /**
     * Set only at STATE_ENDED and cleared when playback starts again. While set, the start/pause
     * button restarts from 0.
     */
    private var statusPlayEnd = false
    /**
     * Also called from the READY branch when playWhenReady is false, so the paused icon and state
     * are shown again.
     */
    fun pause() {
        if (player != null) {
            player?.pause()

            if (hasControl) {
                seekDisposable?.dispose()
                ivStartPause?.setImageDrawable(iconPause)
            }
            keepScreenOn = false
            currentState = statePause
            onStateChangeListener?.onStateChangeListener(currentState, player)
        }
    }

    fun rePlay() {
        // After STATE_ENDED, currentState is statePlayEnd, so resuming rewinds to the start
        // instead of calling play at the end.
        if (currentState == statePlayEnd) {
            player?.seekTo(0)
        }
        statusPlayEnd = false
        player?.play()
        if (hasControl) {
            startPlaying()
            ivStartPause?.setImageDrawable(iconPlay)
        }
        keepScreenOn = true
        currentState = statePlaying
        onStateChangeListener?.onStateChangeListener(currentState, player)
    }


    /**
     * Shows the message in the error view and hides the spinner; the next buffering state hides
     * the error again.
     */
    fun playError(error: String) {
        tvError?.apply {
            visibility = VISIBLE
            text = error
        }
        pbLoading?.apply {
            visibility = GONE
        }
    }


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events are handled; key-up and repeats of other keys fall through to the
        // default dispatch.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Controls are shown on every left press, even when the seek below is skipped.
                    showSeekLayout()
                    // Seeking needs playReady and the player's seek-back command. If either is
                    // missing, the event is not consumed and falls through to normal focus
                    // navigation.
                    if (playReady && player != null && player!!.isCommandAvailable(Player.COMMAND_SEEK_BACK) == true) {
                        // onStartSeek receives the position before the seek, while onEndSeek and
                        // onSeekChange receive the position after it.
                        onStateChangeListener?.onStartSeek(
                            player!!.currentPosition,
                            player!!.duration
                        )
                        // Moves back by the player's configured seek-back increment.
                        player!!.seekBack()
                        changeSeekShow(true)
                        onStateChangeListener?.onEndSeek(
                            player!!.currentPosition,
                            player!!.duration
                        )
                        onStateChangeListener?.onSeekChange(
                            player!!.currentPosition,
                            player!!.duration
                        )
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    showSeekLayout()
                    // Mirrors the left branch, using the seek-forward command and increment.
                    if (playReady && player != null && player!!.isCommandAvailable(Player.COMMAND_SEEK_FORWARD) == true) {
                        onStateChangeListener?.onStartSeek(
                            player!!.currentPosition,
                            player!!.duration
                        )
                        player!!.seekForward()
                        changeSeekShow(true)
                        onStateChangeListener?.onEndSeek(
                            player!!.currentPosition,
                            player!!.duration
                        )
                        onStateChangeListener?.onSeekChange(
                            player!!.currentPosition,
                            player!!.duration
                        )
                        return true
                    }
                }
                // These keys always toggle playback and are always consumed, whether or not media
                // is loaded.
                KeyEvent.KEYCODE_6,
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    //确定键enter
                    showSeekLayout()
                    togglePlay()
                    return true
                }
            }
        }
        // Keys not consumed above go to PlayerView's default handling.
        return super.dispatchKeyEvent(event)
    }
}
