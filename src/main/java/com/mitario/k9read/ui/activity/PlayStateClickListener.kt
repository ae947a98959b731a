/*
 * Debounced play/pause toggle for the shared player. It pauses or resumes, swaps the button icon
 * to match, and asks the detail screen to refresh its list. The screen is held weakly, so if it is
 * gone the player and icon still change but nothing is refreshed.
 */
package com.mitario.k9read.ui.activity

import android.view.View
import android.widget.ImageView

import com.telvoro.base.service.AudioManager
import com.mitario.k9read.R

import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class PlayStateClickListener(
    private val lastClickTimeMs: Ref.LongRef,
    private val interval: Int,
    private val activity: WeakReference<ListenDetailActivity>,
    private val ivPlayState: ImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTimeMs = System.currentTimeMillis()
        if (currentClickTimeMs - lastClickTimeMs.element > interval) {
            // With no bound player the click changes nothing, yet it still uses up the debounce
            // window.
            AudioManager.mBinder?.let {
                // Pausing passes "-1" instead of a row index. Resuming passes the current position
                // as text, so position 3 gives "3".
                if (it.isPlaying()) {
                    ListenDetailActivity.audioSetting(true)
                    it.pausePlay()
                    ivPlayState.setImageResource(R.mipmap.ic_k9_play)
                    activity.get()?.notifyDataSetChanged("-1")
                } else {
                    it.restorePlay()
                    ivPlayState.setImageResource(R.mipmap.ic_k9_pause)
                    activity.get()?.let { screen -> screen.notifyDataSetChanged(screen.currentPosition.toString()) }
                }
            }
            // This is updated whether or not a player exists.
            lastClickTimeMs.element = currentClickTimeMs
        }
    }
}
