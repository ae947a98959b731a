/*
 * Seek bar listener that pauses the shared player while the thumb is dragged. On release it seeks
 * to the chosen progress and resumes.
 */
package com.mitario.k9read.ui.activity

import android.widget.SeekBar

import com.telvoro.base.service.AudioManager

class ListenDetailSeekBarListener : SeekBar.OnSeekBarChangeListener {
    /**
     * Drag progress is ignored, so seeking happens once, on release.
     */
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) = Unit

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        AudioManager.mBinder?.pausePlay()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        AudioManager.mBinder?.let {
            // The seek comes before restorePlay, so playback resumes at the new spot.
            it.seekTo(seekBar.progress)
            it.restorePlay()
        }
    }
}
