/*
 * Bound service that plays a list of LyricBean tracks through media3 ExoPlayer. A playlist arrives
 * through updatePlaylist. playMusicById then releases any existing player and builds a new one for
 * the chosen track's first play URL. Each track therefore gets its own ExoPlayer, while speed and
 * currentIndex carry over from one to the next. The player's listener reports readiness and track
 * end through Event and can advance to the next track. Queries return defaults such as 0 or false
 * while no player exists.
 */
package com.telvoro.base.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.event.Event
import com.telvoro.base.ktx.isVip
import com.telvoro.base.utils.ActivityStackManager

class AudioPlayerService : Service(), AudioPlayerController {

    private var exoPlayer: ExoPlayer? = null

    /**
     * Holds the same list object passed to updatePlaylist; null until then.
     */
    private var audioList: MutableList<LyricBean>? = null

    private var currentIndex = 0

    /**
     * Applied to every new player in initMediaPlayer, so a chosen speed carries over to later
     * tracks.
     */
    private var speed = 1.0f

    private fun initMediaPlayer(uri: String): ExoPlayer {
        val player: ExoPlayer = ExoPlayer.Builder(this)
            .setRenderersFactory(
                DefaultRenderersFactory(this).setEnableDecoderFallback(true)
            )
            .build()
        player.volume = 1f
        player.playWhenReady = true
        // Each new player starts with repeat off, so a mode set through setRepeatMode lasts only
        // for the current track's player.
        player.repeatMode = Player.REPEAT_MODE_OFF
        player.playbackParameters = PlaybackParameters(speed)
        player. addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        Log.e("test", " Player.STATE_IDLE")
                    }

                    Player.STATE_READY -> {
                        // Readiness is announced only while playback is actually running, checked
                        // through the exoPlayer field rather than this local player.
                        if (isPlaying()) {
                            Event.audioReadyEnum.post()
                        }
                    }

                    Player.STATE_ENDED -> {
                        audioList?.let { audios ->
                            if (currentIndex + 1 < audios.size && ActivityStackManager.getCurrentActivity()?.isVip() == true) {
                                player.stop()
                                player.release()
                                //播放下一首
                                currentIndex += 1
                                // Plays the next entry in a new player; if that entry has no URL,
                                // currentIndex still points at it.
                                playMusicById(currentIndex)
                                Event.audioNextEnum.postValue(true)
                            } else {
                                Event.audioEndedEnum.post()
                            }
                        } ?: Event.audioEndedEnum.post()
                    }
                }
            }
        })
        player.run {
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
        }
        return player
    }

    override fun onBind(intent: Intent): IBinder {
        return AudioServiceBinder(this)
    }

    override fun playMusicById(index: Int) {
        // Only the first play info's URL is used; an index outside the list makes get throw.
        val playUrl =
            audioList?.get(index)?.playInfoVo?.playInfoList?.playInfo?.firstOrNull()?.playURL
        // With no URL nothing changes: the old player and currentIndex stay as they were.
        playUrl?.let {
            exoPlayer?.run {
                stop()
                release()
            }
            exoPlayer = initMediaPlayer(it)
            currentIndex = index
        }
    }

    override fun updatePlaylist(songs: MutableList<LyricBean>, index: Int) {
        audioList = songs
        currentIndex = index
        playMusicById(currentIndex)
    }

    override fun restorePlay() {
        if (isPlaying().not()) {
            // An ended player is rewound to the start, so resuming replays the track instead of
            // staying at its end.
            if (exoPlayer?.playbackState == Player.STATE_ENDED) {
                exoPlayer?.seekTo(0L)
            }
            exoPlayer?.play()
        }
    }

    override fun pausePlay() {
        if (isPlaying()) {
            exoPlayer?.pause()
        }
    }

    override fun releasePlay(isSpeed: Boolean) {
        exoPlayer?.let {
            // isSpeed resets the remembered speed to 1.0, so the next player starts at normal
            // rate; the reset happens only when a player exists.
            if (isSpeed) {
                speed = 1.0f
            }
            it.stop()
            it.release()
        }
    }

    override fun getNowPlayingIndex(): Int {
        return currentIndex
    }

    override fun getDuration(): Long {
        return exoPlayer?.duration ?: 0L
    }

    override fun isPlaying(): Boolean {
        return exoPlayer?.isPlaying ?: false
    }

    override fun getCurrentPosition(): Long {
        return exoPlayer?.currentPosition ?: 0L
    }

    override fun seekTo(ms: Long) {
        exoPlayer?.seekTo(ms)
    }

    override fun playbackParameters(speed: Float) {
        this.speed = speed
        exoPlayer?.setPlaybackParameters(PlaybackParameters(speed))
    }

    override fun getPlaybackParameters(): Float {
        return speed
    }

    override fun playbackState(): Int? {
        return exoPlayer?.playbackState
    }

    override fun getRepeatMode(): Int {
        // 0 is the value of Player.REPEAT_MODE_OFF and is returned when no player exists.
        return exoPlayer?.repeatMode ?: 0
    }

    override fun setRepeatMode(repeatMode: Int) {
        exoPlayer?.setRepeatMode(repeatMode)
    }
}
