/*
 * Builds ExoPlayer instances and drives them for sound and video playback. Every factory sets
 * decoder fallback, full volume and playWhenReady, so playback begins as soon as the player is
 * prepared. The factories differ in repeat mode, in whether they call prepare, and in which state
 * callbacks they forward. The two audio factories that have no callbacks, and the video factory,
 * stop and release the player themselves on STATE_ENDED; the other factories leave release to the
 * caller. exoPlay, playPlayer, pausePlayer and releasePlayer act on an existing player, and the
 * last three functions read sound switches that default to true.
 */
package com.telvoro.base.ktx

import android.content.Context
import android.util.Log
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.SPStaticUtils
import com.tencent.mmkv.MMKV

/**
 * Prepares right away, so the clip starts by itself once it is buffered. On STATE_ENDED the
 * listener stops and releases the player, so the returned instance can be used for one playback
 * only.
 */
fun Context.createPlayer(uri: String="asset:///audio_click.mp3"): ExoPlayer {
    val player = ExoPlayer.Builder(this)
        .setRenderersFactory(DefaultRenderersFactory(this).setEnableDecoderFallback(true))
        .build()
    player.volume = 1f
    player.playWhenReady=true
    player.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    //空闲
                    Log.e("test"," Player.STATE_IDLE")
                }
                // After release the player must not be used again. Callers should not keep this
                // reference for a second clip.
                Player.STATE_ENDED -> {
                    //播放完成
                    player.stop() // stop播放
                    player.release() // 释放播放器
                }

                else -> {}
            }

        }
    })

    player.repeatMode = Player.REPEAT_MODE_OFF

    player.setMediaItem(MediaItem.fromUri(uri))
    player.prepare()

    return player

}

/**
 * REPEAT_MODE_ONE replays the item without end, and no listener releases the player, so the caller
 * must release it. When isPlay is false the media is set but not prepared; because playWhenReady
 * is true, a later prepare() starts playback at once.
 */
fun AppCompatActivity.createLoopingPlayer(uri: String,isPlay: Boolean=true): ExoPlayer {
    val player = ExoPlayer.Builder(this)
        .setRenderersFactory(DefaultRenderersFactory(this).setEnableDecoderFallback(true))
        .build()
    player.volume = 1f
    player.playWhenReady = true
    player.repeatMode = Player.REPEAT_MODE_ONE

    player.setMediaItem(MediaItem.fromUri(uri))
    if (isPlay)
    player.prepare()

    return player
}

/**
 * Same one-shot behaviour as the factory above, except that with isPlay false the caller must call
 * prepare() for playback to begin. It still releases itself on STATE_ENDED.
 */
fun Context.createPlayer(uri: String="asset:///audio_click.mp3",isPlay: Boolean=true): ExoPlayer {
    val player = ExoPlayer.Builder(this)
        .setRenderersFactory(DefaultRenderersFactory(this).setEnableDecoderFallback(true))
        .build()
    player.volume = 1f
    player.playWhenReady=true
    player.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_ENDED -> {
                    //播放完成
                    player.stop() // stop播放
                    player.release() // 释放播放器
                }

                else -> {}
            }

        }
    })

    player.repeatMode = Player.REPEAT_MODE_OFF

    player.setMediaItem(MediaItem.fromUri(uri))
    if (isPlay)
        player.prepare()

    return player

}


/**
 * Renders video into surfaceView and forwards the buffering and ready states. prepare() is not
 * called here, so nothing plays until the caller prepares the player. On end the player is
 * released before ended() runs, so ended() must not touch it.
 */
fun Context.createPlayer(uri: String="asset:///video_splash.mp4",repeatMode : Int = Player.REPEAT_MODE_OFF,surfaceView: SurfaceView,buffering: () -> Unit,ready: () -> Unit,ended: () -> Unit) : ExoPlayer{
    val player = ExoPlayer.Builder(this)
        .setRenderersFactory(DefaultRenderersFactory(this).setEnableDecoderFallback(true))
        .build()
    player.volume = 1f
    player.playWhenReady=true
    player.setVideoSurfaceView(surfaceView)
    player.addListener(object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    //空闲
                    Log.e("test"," Player.STATE_IDLE")
                }

                Player.STATE_BUFFERING -> {
                    //加载
                    buffering()
                }
                Player.STATE_READY -> {
                    //准备完成
                    ready()
                }

                Player.STATE_ENDED -> {
                    //播放完成
                    player.stop() // stop播放
                    player.release() // 释放播放器
                    ended()
                }

                else -> {}
            }

        }
    })

    // With REPEAT_MODE_ONE or REPEAT_MODE_ALL the player does not reach STATE_ENDED, so release()
    // and ended() are never reached.
    player.setRepeatMode(repeatMode)

    player.setMediaItem(MediaItem.fromUri(uri))
    return player

}

/**
 * No media item is set and prepare() is not called; media is loaded later, for example through
 * exoPlay. Because the player is not released on end, it can be reused for the next uri, and the
 * caller must release it.
 */
fun Context.createPlayer(ended : () -> Unit) : ExoPlayer{
    val player = ExoPlayer.Builder(this)
        .setRenderersFactory(DefaultRenderersFactory(this).setEnableDecoderFallback(true))
        .build()
    player.volume = 1f
    player.playWhenReady=true
    player.addListener(object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    //空闲
                    Log.e("test"," Player.STATE_IDLE")
                }
                Player.STATE_ENDED -> {
                    //播放完成
                   ended()
                }

                else -> {}
            }

        }
    })

    player.repeatMode = Player.REPEAT_MODE_OFF

    return player

}

/**
 * start() fires on every entry into STATE_READY, which includes recovery after rebuffering or a
 * seek, not just the first start. ended() receives the duration in milliseconds, or C.TIME_UNSET
 * if the duration is unknown.
 */
fun Context.createPlayer(start : () -> Unit, ended : (Long) -> Unit) : ExoPlayer{
    val player = ExoPlayer.Builder(this)
        .setRenderersFactory(DefaultRenderersFactory(this).setEnableDecoderFallback(true))
        .build()
    player.volume = 1f
    player.playWhenReady=true
    player.addListener(object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    //空闲
                    Log.e("test"," Player.STATE_IDLE")
                }
                Player.STATE_READY -> {
                    //准备完成
                   start()
                }
                Player.STATE_ENDED -> {
                    //播放完成
                    ended(player.duration)
                }

                else -> {}
            }

        }
    })

    player.repeatMode = Player.REPEAT_MODE_OFF

    return player

}

/**
 * Stop is called only while the player is playing. A paused player keeps its state until
 * setMediaItem replaces the item. Playback then starts after prepare() only if playWhenReady is
 * true, as the factories here set it.
 */
fun exoPlay(exoPlayer: ExoPlayer, uri: String){
    if (exoPlayer.isPlaying) {
        exoPlayer.stop() // stop当前播放
    }
    exoPlayer.setMediaItem(MediaItem.fromUri(uri))
    exoPlayer.prepare()

}


/**
 * Does nothing when isPlay is false.
 */
fun ExoPlayer.playPlayer(isPlay: Boolean=true){
    if(isPlay)
        this.play()
}

fun ExoPlayer.pausePlayer(){
    if (this.isPlaying) {
        this.pause() // 暂停当前播放
    }

}

/**
 * stop() is wrapped in a try so that release() still runs if stop() throws.
 */
fun ExoPlayer.releasePlayer(){
    try {
        this.stop()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    this.release()
}

fun isBackdrop() = SPStaticUtils.getBoolean("is_backdrop_audio",true)

/**
 * Both keys must be true. A missing key, or a null default MMKV instance, counts as true, so only
 * an explicit false turns the sound off.
 */
fun isTrumpet() = (MMKV.defaultMMKV()?.getBoolean("is_trumpet",true) ?: true) && (MMKV.defaultMMKV()?.getBoolean("is_trumpet_audio",true) ?: true)
fun isBell() = (MMKV.defaultMMKV()?.getBoolean("is_bell",true) ?: true) && (MMKV.defaultMMKV()?.getBoolean("is_bell_audio",true) ?: true)
