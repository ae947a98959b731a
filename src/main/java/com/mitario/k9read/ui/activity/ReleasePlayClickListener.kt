/*
 * Debounced handler that releases the shared player and dismisses the floating window tagged
 * "audioFloat".
 */
package com.mitario.k9read.ui.activity

import android.view.View

import com.lzf.easyfloat.EasyFloat
import com.telvoro.base.service.AudioManager

import kotlin.jvm.internal.Ref

class ReleasePlayClickListener(private val lastClickTimeMs: Ref.LongRef, private val interval: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTimeMs = System.currentTimeMillis()
        if (currentClickTimeMs - lastClickTimeMs.element > interval) {
            // With no player binder the whole step is skipped and the float stays up. The
            // timestamp still advances.
            AudioManager.mBinder?.let {
                ListenDetailActivity.audioSetting(true)
                it.releasePlay(true)
                EasyFloat.dismiss("audioFloat")
            }
            lastClickTimeMs.element = currentClickTimeMs
        }
    }
}
