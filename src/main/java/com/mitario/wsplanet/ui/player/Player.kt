/*
 * Builds ExoPlayer instances with decoder fallback and wraps common controls as extensions.
 * initExoPlayer or createPlayer attaches a listener that turns playback-state changes into
 * callbacks. play(source) then loads one URI and prepares it, so reaching READY fires the start
 * callback. The other helpers act on that same instance.
 */
package com.mitario.wsplanet.ui.player

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import com.blankj.utilcode.util.SPStaticUtils

fun AppCompatActivity.initExoPlayer(startPlay: () -> Unit): ExoPlayer {
    val player = ExoPlayer.Builder(this).setRenderersFactory(
        DefaultRenderersFactory(this)
            .setEnableDecoderFallback(true)
    ).build()
    // Reaching READY calls startPlay, and reaching ENDED makes the player stop itself instead of
    // notifying the caller, unlike createPlayer, which hands the end to ended.
    player.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            when (state) {
                Player.STATE_READY -> startPlay()
                Player.STATE_ENDED -> player.stop()
            }
        }
    })
    return player
}

fun Context.createPlayer(start: () -> Unit, ended: () -> Unit): ExoPlayer {
    val player = ExoPlayer.Builder(this).setRenderersFactory(
        DefaultRenderersFactory(this)
            .setEnableDecoderFallback(true)).build()
    player.volume = 1.0f
    player.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> Log.e("test"," Player.STATE_IDLE")
                Player.STATE_READY -> start()
                Player.STATE_ENDED -> ended()
            }
        }
    })

    player.repeatMode = Player.REPEAT_MODE_OFF
    return player
}


fun ExoPlayer.play(source: String): Unit {
    // playWhenReady is set before prepare, so playback begins on its own once the item is ready;
    // setMediaItem replaces any item already loaded.
    this.playWhenReady = true
    this.repeatMode = Player.REPEAT_MODE_OFF
    this.setMediaItem(MediaItem.fromUri(Uri.parse(source)))
    this.prepare()
}

fun ExoPlayer.stopPlay() {
    // Acts only while the player is actually playing; when it is paused or buffering the call does
    // nothing.
    if (isPlaying) {
        this.stop()
    }
}


fun ExoPlayer.pausePlay() {
    if (isPlaying) {
        this.pause()
    }
}

fun ExoPlayer.rePlay() {
    // This resolves to the player's own no-argument play(), which resumes the current item rather
    // than reloading a source through the play(source) extension.
    this.play()
}

fun ExoPlayer.releasePlay() {
    this.release()
}

/**
 * 是否开启答题背景音
 * */
fun isAnswerBgAudio() : Boolean{
    // Returns true when the key has never been saved.
    return SPStaticUtils.getBoolean("is_answer_bg_audio",true)
}
