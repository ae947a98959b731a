/*
 * Stops background audio when certain player or web screens are created and when MainActivity is
 * destroyed, using the shared AudioManager binder. In both cases it acts only if a binder exists
 * and is playing. It then stores the is_backdrop_audio flag, releases playback and dismisses the
 * float tagged audioFloat.
 */
package com.mitario.wsplanet.ext

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.SPStaticUtils
import com.lzf.easyfloat.EasyFloat
import com.telvoro.base.service.AudioManager
import com.mitario.k9read.ui.activity.VideoDetailActivity
import com.mitario.wsplanet.ui.activity.CardPlayerActivity
import com.mitario.wsplanet.ui.activity.MainActivity
import com.mitario.wsplanet.ui.activity.PBookVideoPlayerActivity
import com.mitario.wsplanet.ui.activity.PlayDetailsActivity
import com.mitario.wsplanet.ui.activity.WebViewCyDmxActivity

class ApplicationLifecycleCallback : BaseApplicationLifecycleCallback() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only the creation of these five activity types triggers the stop; creating any other
        // activity leaves audio running.
        if (activity is PlayDetailsActivity || activity is PBookVideoPlayerActivity ||
            activity is CardPlayerActivity || activity is WebViewCyDmxActivity ||
            activity is VideoDetailActivity
        ) {
            AudioManager.mBinder?.let {
                if (it.isPlaying()) {
                    // The flag is written before release, so it is set only when audio was
                    // actually playing.
                    SPStaticUtils.put("is_backdrop_audio", true)
                    it.releasePlay(true)
                    EasyFloat.dismiss("audioFloat")
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {
            AudioManager.mBinder?.let {
                if (it.isPlaying()) {
                    SPStaticUtils.put("is_backdrop_audio", true)
                    it.releasePlay(true)
                    EasyFloat.dismiss("audioFloat")
                }
            }
        }
    }
}
