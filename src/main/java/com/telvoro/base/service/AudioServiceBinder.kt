package com.telvoro.base.service

import android.os.Binder
import com.telvoro.base.bean.LyricBean

/**
 * What onBind hands to clients; every call is forwarded to the service.
 */
class AudioServiceBinder(private val controller: AudioPlayerController) : Binder() {

    fun playMusicById(index: Int) {
        controller.playMusicById(index)
    }

    fun updatePlaylist(songs: MutableList<LyricBean>, index: Int) {
        controller.updatePlaylist(songs, index)
    }

    /** 音乐播放相关方法*/
    fun restorePlay() {
        // Exceptions from restore, pause and release are logged and swallowed; the other calls let
        // them propagate.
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
     * Defaults to keeping the chosen speed for the next player.
     */
    fun releasePlay(isSpeed: Boolean = false) {
        try {
            controller.releasePlay(isSpeed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getNowPlayingIndex(): Int = controller.getNowPlayingIndex()

    fun getDuration(): Long = controller.getDuration()

    fun isPlaying(): Boolean = controller.isPlaying()

    fun getCurrentPosition(): Long = controller.getCurrentPosition()

    fun playbackParameters(speed: Float) {
        controller.playbackParameters(speed)
    }

    fun getPlaybackParameters(): Float {
        return controller.getPlaybackParameters()
    }

    fun seekTo(ms: Long) {
        controller.seekTo(ms)
    }

    fun playbackState(): Int? {
        return controller.playbackState()
    }

    fun getRepeatMode(): Int {
        return controller.getRepeatMode()
    }

    fun setRepeatMode(repeatMode: Int) {
        controller.setRepeatMode(repeatMode)
    }

}
