/*
 * Plays one audio source at a time through a single MediaPlayer owned by a lazily created
 * singleton. play resets the player, sets a path or bundled asset as source and prepares
 * asynchronously. The prepared callback runs doStart, which starts playback and a once-a-second
 * ticker that reports position to the Listener. State changes lock on the instance. cancelFlag,
 * set by cancel and cleared by play, makes start, pause, completion and error handling return
 * early.
 */
package com.telvoro.base.player

import android.content.ContentResolver
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build
import android.util.Log
import com.telvoro.base.BaseApp
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * - Name: AudioPlayer
 *
 * - Description: 音频播放器
 *
 */
class AudioPlayer private constructor() {
    /**
     * Reused across plays through reset; once release runs it is unusable, which is why release
     * also drops the singleton.
     */
    private var mMediaPlayer: MediaPlayer = MediaPlayer()

    private var mListener: Listener? = null

    var isPause = false
        private set

    /**
     * Lets callbacks from a cancelled preparation arrive late without starting playback or
     * reaching the listener.
     */
    private var cancelFlag: Boolean = false

    private var seekDisposable: Disposable? = null

    fun setListener(listener: Listener?) {
        mListener = listener
    }

    fun play(path: String?, fileName: String?, isLoop: Boolean) {
        synchronized(this) {
            cancelFlag = false

            // reset returns the player to the Idle state, the only state in which setDataSource is
            // accepted.
            mMediaPlayer.reset()
            mMediaPlayer.setOnErrorListener { _, what, extra ->
                dealError("what: $what, extra:$extra")
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            mMediaPlayer.setOnPreparedListener {
                doStart()
            }

            mMediaPlayer.setOnCompletionListener {
                onCompletion()
            }

            if (path.isNullOrEmpty()) {
                try {
                    // A non-empty path takes priority; otherwise fileName names an asset, and a
                    // missing or compressed asset makes openFd throw an IOException.
                    val assetFileDescriptor = fileName?.run {
                        BaseApp.application.assets.openFd(this)
                    }
                    assetFileDescriptor?.use {
                        mMediaPlayer.setDataSource(
                            it.fileDescriptor,
                            it.startOffset,
                            it.length
                        )
                    }
                } catch (e: IOException) {
                    // On a bad source the listener gets the message and prepareAsync is skipped.
                    dealError(e.message)
                    return
                }

            } else {
                try {
                    mMediaPlayer.setDataSource(path)
                } catch (e: IOException) {
                    dealError(e.message)
                    return
                }
            }

            mMediaPlayer.isLooping = isLoop

            // Returns at once; the prepared listener set above then calls doStart.
            mMediaPlayer.prepareAsync()
        }
    }

    fun seekTo(startTime: Int) {
        var mStartTime = startTime
        // Example: with duration 30000 ms, startTime 45000 becomes 30000, the end of the track.
        if (mStartTime > mMediaPlayer.duration) {
            //直接播放完成
            mStartTime = mMediaPlayer.duration
        }
        mMediaPlayer.seekTo(mStartTime)
    }

    /**
     * 根据播放百分比设置拖动位置
     */
    fun seekToPercent(percent: Int) {
        val goal = if (percent > 100) {
            100
        } else {
            percent
        }
        // Example: percent 50 on a 200000 ms track seeks to 100000 ms; percents over 100 count as
        // 100.
        val seekTo = (goal * mMediaPlayer.duration / 100)
        mMediaPlayer.seekTo(seekTo)
    }

    fun isPlaying(): Boolean {
        return mMediaPlayer.isPlaying
    }

    /**
     * Throws IOException when a plain path (no scheme, absolute or blank after trimming) or a
     * file: URI points to a missing file; other schemes pass unchecked.
     */
    private fun checkPath(inputPath: String) {
        var path = inputPath
        var checkPathFlag = false

        val uri = Uri.parse(path)
        val scheme = uri.scheme

        if (scheme == null) {
            val challenge = path.trim { it <= ' ' }
            path = challenge

            if (challenge.isEmpty() || challenge.startsWith(File.separator)) {
                checkPathFlag = true
            }
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            path = uri.path!!

            checkPathFlag = true
        }

        if (checkPathFlag && !File(path).exists()) {
            throw IOException("path not exists: $path")
        }
    }

    fun cancel() {
        synchronized(this) {
            // The flag is set before reset so callbacks still in flight from the old source are
            // ignored.
            cancelFlag = true
            seekDisposable?.dispose()

            mMediaPlayer.reset()
        }
    }

    fun doStart() {
        synchronized(this) {
            if (cancelFlag) return

            // Skipping a player that is already playing keeps a second ticker from starting; after
            // doPause, start resumes from the paused position.
            if (!mMediaPlayer.isPlaying) {
                isPause = false
                mMediaPlayer.start()
                mListener?.onStarted(mMediaPlayer)

                seekDisposable?.dispose()
                // 每秒发出一次，用于回调播放进度
                seekDisposable = with(ExoControlPlayer) { Observable.create<Int> { emitter ->
                    Observable.just(1).delay(
                        0,
                        TimeUnit.SECONDS,
                        Schedulers.io()
                    ).subscribe {
                        // An io-thread loop sleeps one second and emits until the emitter is
                        // disposed, so disposal stops it within one more sleep.
                        while (!emitter.isDisposed) {
                            Thread.sleep(1000)
                            emitter.onNext(0)
                        }
                    }
                }.bind() }.subscribe {
                        mListener?.onSeekChange(
                            mMediaPlayer.currentPosition,
                            mMediaPlayer.duration
                        )
                    }
            }
        }
    }

    private fun onCompletion() {
        synchronized(this) {
            if (cancelFlag) {
                return
            }

            mMediaPlayer.stop()
            seekDisposable?.dispose()
        }

        // The listener runs after the lock is released; the player stays Stopped until the next
        // play resets it.
        mListener?.onCompletion(mMediaPlayer)
    }

    fun doPause() {
        synchronized(this) {
            if (cancelFlag) {
                return
            }

            // Only a playing player is paused; disposing the ticker stops progress callbacks until
            // doStart makes a new one.
            if (mMediaPlayer.isPlaying) {
                mMediaPlayer.pause()
                isPause = true
                mListener?.onPause(mMediaPlayer)
                seekDisposable?.dispose()
            }
        }
    }

    private fun dealError(info: String?) {
        synchronized(this) {
            if (cancelFlag) {
                return
            }
        }

        mListener?.onError(info)
    }

    fun release() {
        mMediaPlayer.stop()
        mMediaPlayer.release()
        // Clearing the singleton makes the next getInstance build a fresh player.
        instance = null
        seekDisposable?.dispose()
        seekDisposable = null
    }

    /**
     * 设置播放速度
     *
     * @param playSpeed 速度
     * @return 是否调用成功
     */
    fun setPlaySpeed(playSpeed: Float): Boolean {
        var result = false
        // PlaybackParams needs API 23; on older devices, or when the player rejects the params,
        // false is returned and the exception is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val playbackParams: PlaybackParams = mMediaPlayer.playbackParams
                playbackParams.speed = playSpeed
                mMediaPlayer.playbackParams = playbackParams
                result = true
            } catch (e: Exception) {
                Log.e(LOG_TAG, "setPlaySpeed: ", e)
            }
        }
        return result
    }

    /**
     * 回调接口
     *
     */
    interface Listener {

        /**
         * 播放开始
         * @param mediaPlayer
         */
        fun onStarted(mediaPlayer: MediaPlayer)

        /**
         * 播放位置发生变化
         *
         * @param progress 当前播放位置
         * @param totalProgress 总时长
         */
        fun onSeekChange(progress: Int, totalProgress: Int)

        /**
         * 播放暂停
         * @param mediaPlayer
         */
        fun onPause(mediaPlayer: MediaPlayer)

        /**
         * 播放完成时候回调
         *
         * @param mediaPlayer MediaPlayer
         */
        fun onCompletion(mediaPlayer: MediaPlayer)

        /**
         * 播放过程中发生错误时的回调
         *
         * @param info 主要存放 what 和 extra 的信息
         */
        fun onError(info: String?)
    }

    companion object {

        private const val LOG_TAG = "AudioPlayer"

        @Volatile
        private var instance: AudioPlayer? = null

        @JvmStatic
        fun getInstance(): AudioPlayer {
            // The volatile field and the second check inside the lock keep two threads from
            // creating two players.
            if (null == instance) {
                synchronized(AudioPlayer::class.java) {
                    if (null == instance) {
                        instance =
                            AudioPlayer()
                    }
                }
            }
            return instance!!
        }
    }


    //将int類型的總時間，顯示成00:00的字符串   时间单位是ms
   fun calculateTime(timeCount: Int): String {

        // min first holds whole seconds: 125000 ms gives 125, then hour 2 and min 5 produce
        // "02:05"; 7000 ms gives "00:07".
        var min = timeCount / 1000

        return when {
            min >= 60 -> {
                val hour = min / 60
                min %= 60
                if (hour < 10) {
                    if (min < 10) {
                        "0$hour:0$min"
                    } else "0$hour:$min"
                } else {
                    if (min < 10) {
                        "$hour:0$min"
                    } else "$hour:$min"
                }
            }
            min in 0..9 -> "00:0$min"
            else -> "00:$min"
        }
    }
}
