/*
 * Throttled handler for the third tab: it selects tab 3, shows the recycler list, hides both text
 * views and the seek bar, and then calls playAudio(3).
 */
package com.mitario.k9read.ui.activity

import android.view.View
import kotlin.jvm.internal.Ref

internal class TabThreeClickListener(
    private val lastClickTimeMs: Ref.LongRef,
    private val interval: Int,
    private val activity: ListenDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()  // 获取当前时间
        if (nowTime - lastClickTimeMs.element > interval) {
            activity.mBinding.tvTab1.isSelected = false
            activity.mBinding.tvTab2.isSelected = false
            activity.mBinding.tvTab3.isSelected = true
            activity.mBinding.tvBriefIntroduction.visibility = View.GONE
            activity.mBinding.tvGuideReading.visibility = View.GONE
            activity.mBinding.recyclerView.visibility = View.VISIBLE
            // Only this tab hides the seek bar; tabs one and two keep it visible.
            activity.mBinding.seekbarLayout.llSeekbar.visibility = View.GONE
            // playAudio takes the tab number, so each tab listener passes its own, from 1 to 3.
            activity.playAudio(3)
            lastClickTimeMs.element = nowTime   // 更新上次点击的时间
        }
    }
}
