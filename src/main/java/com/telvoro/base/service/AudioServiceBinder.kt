/*
 * Binder that AudioPlayerService.onBind returns, giving clients a thin wrapper over its
 * AudioPlayerController. Restore, pause and release catch and print exceptions, while all other
 * calls let exceptions reach the caller. The remaining members are aliases and property forms of
 * the same controller calls.
 */
package com.telvoro.base.service

import android.os.Binder
import com.telvoro.base.bean.LyricBean

class AudioServiceBinder(private val controller: AudioPlayerController) : Binder() {

    fun playMusicById(index: Int) {
        controller.playMusicById(index)
    }

    fun updatePlaylist(songs: MutableList<LyricBean>, index: Int) {
        controller.updatePlaylist(songs, index)
    }

    /** 音乐播放相关方法*/
    fun restorePlay() {
        try {
            controller.restorePlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pausePlay() {
        try {
            controller.pausePlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isSpeed defaults to false, which keeps the current speed for the next player.
     */
    fun releasePlay(isSpeed: Boolean = false) {
        try {
            controller.releasePlay(isSpeed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val nowPlayingIndex: Int get() = controller.getNowPlayingIndex()

    val duration: Long get() = controller.getDuration()

    fun isPlaying(): Boolean = controller.isPlaying()

    /**
     * The JvmName stops this getter from clashing on the JVM with the isPlaying() function above.
     */
    val isPlaying: Boolean @JvmName("isPlayingValue") get() = controller.isPlaying()

    val currentPosition: Long get() = controller.getCurrentPosition()

    fun playbackParameters(speed: Float) {
        controller.playbackParameters(speed)
    }

    val playbackParameters: Float get() = controller.getPlaybackParameters()

    fun seekTo(ms: Long) {
        controller.seekTo(ms)
    }

    /**
     * Int overload that widens milliseconds to Long.
     */
    fun seekTo(ms: Int) = seekTo(ms.toLong())

    /**
     * pause and start give player-style names for pausePlay and restorePlay, including their
     * exception catching.
     */
    fun pause() = pausePlay()

    fun start() = restorePlay()

    fun playbackState(): Int? {
        return controller.playbackState()
    }

    var repeatMode: Int
        get() = controller.getRepeatMode()
        set(value) = controller.setRepeatMode(value)

}
