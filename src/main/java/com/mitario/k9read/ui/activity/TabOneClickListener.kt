/*
 * Throttled handler for the first tab: it marks tab 1 selected, shows only the brief introduction
 * with the seek bar, and asks the activity to play audio for tab 1.
 */
package com.mitario.k9read.ui.activity

import android.view.View
import kotlin.jvm.internal.Ref

internal class TabOneClickListener(
    private val lastClickTimeMs: Ref.LongRef,
    private val interval: Int,
    private val activity: ListenDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()  // 获取当前时间
        if (nowTime - lastClickTimeMs.element > interval) {
            activity.mBinding.tvTab1.isSelected = true
            activity.mBinding.tvTab2.isSelected = false
            activity.mBinding.tvTab3.isSelected = false
            // Exactly one content view is visible per tab: the introduction here, the guide
            // reading on tab 2, the list on tab 3.
            activity.mBinding.tvBriefIntroduction.visibility = View.VISIBLE
            activity.mBinding.tvGuideReading.visibility = View.GONE
            activity.mBinding.recyclerView.visibility = View.GONE
            activity.mBinding.seekbarLayout.llSeekbar.visibility = View.VISIBLE
            // The number passed matches the tab, 1 here.
            activity.playAudio(1)
            lastClickTimeMs.element = nowTime   // 更新上次点击的时间
        }
    }
}
