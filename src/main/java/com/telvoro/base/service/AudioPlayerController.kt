/*
 * Playback operations that AudioPlayerService implements and AudioServiceBinder forwards to;
 * positions and durations are milliseconds, speed is a rate multiplier, and playbackState may be
 * null.
 */
package com.telvoro.base.service

import com.telvoro.base.bean.LyricBean

interface AudioPlayerController {
    fun playMusicById(index: Int)
    fun updatePlaylist(songs: MutableList<LyricBean>, index: Int)
    fun restorePlay()
    fun pausePlay()
    fun releasePlay(isSpeed: Boolean)
    fun getNowPlayingIndex(): Int
    fun getDuration(): Long
    fun isPlaying(): Boolean
    fun getCurrentPosition(): Long
    fun playbackParameters(speed: Float)
    fun getPlaybackParameters(): Float
    fun seekTo(ms: Long)
    fun playbackState(): Int?
    fun getRepeatMode(): Int
    fun setRepeatMode(repeatMode: Int)
}
