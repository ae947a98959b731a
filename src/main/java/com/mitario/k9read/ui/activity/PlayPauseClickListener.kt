/*
 * Throttled play/pause toggle that drives the shared audio binder and keeps the play icon and list
 * refresh in step with its state.
 */
package com.mitario.k9read.ui.activity

import android.view.View
import com.telvoro.base.service.AudioManager
import com.mitario.k9read.R
import kotlin.jvm.internal.Ref

internal class PlayPauseClickListener(
    private val lastClickTimeMs: Ref.LongRef,
    private val interval: Int,
    private val activity: ListenDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()  // 获取当前时间
        if (nowTime - lastClickTimeMs.element > interval) {
            val binder = AudioManager.mBinder
            // With no binder yet, the click is ignored but still counts for throttling.
            if (binder != null){
                if (binder.isPlaying){
                    // Calls audioSetting(true) on the activity's companion before pausing.
                    ListenDetailActivity.audioSetting(true)
                    binder.pausePlay()
                    activity.mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_play)
                    // Pause sends "-1" while resume sends currentPosition as text, for example
                    // "3", to notifyDataSetChanged.
                    activity.notifyDataSetChanged("-1")
                }else{
                    binder.restorePlay()
                    activity.mBinding.seekbarLayout.ivPlayState.setImageResource(R.mipmap.ic_k9_pause)
                    activity.notifyDataSetChanged(activity.currentPosition.toString())
                }
            }
            lastClickTimeMs.element = nowTime   // 更新上次点击的时间
        }
    }
}
