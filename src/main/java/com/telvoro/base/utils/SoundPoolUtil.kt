/*
 * Plays one raw sound resource through a single-stream SoundPool kept in a shared field.
 */
package com.telvoro.base.utils

import android.content.Context
import android.media.SoundPool
import androidx.annotation.RawRes

/**
 * 短音效：加载完成后播放，loop 为重复次数（-1 一直循环）
 */
object SoundPoolUtil {
    private var soundPool: SoundPool? = null

    fun create(context: Context, @RawRes rawId: Int, loop: Int) {
        // Any earlier pool is released first, which stops its sound, so only the newest pool is
        // kept.
        releaseSoundPool()
        val pool = SoundPool.Builder().setMaxStreams(1).build()
        pool.setOnLoadCompleteListener { sp, sampleId, status ->
            if (status == 0) sp.play(sampleId, 1f, 1f, 1, loop, 1f)
        }
        pool.load(context, rawId, 1)
        soundPool = pool
    }

    fun releaseSoundPool() {
        soundPool?.release()
        soundPool = null
    }
}
