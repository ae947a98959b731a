/*
 * Throttled next button: it moves currentPosition forward by one and refreshes the UI, but only
 * when the item is not the last and isVip() is true.
 */
package com.mitario.k9read.ui.activity

import android.view.View
import com.telvoro.base.ktx.isVip
import kotlin.jvm.internal.Ref

internal class NextClickListener(
    private val lastClickTimeMs: Ref.LongRef,
    private val interval: Int,
    private val activity: ListenDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()  // 获取当前时间
        if (nowTime - lastClickTimeMs.element > interval) {
            // With five items the last index is 4, so a click at position 4 does nothing.
            if (activity.audioList.size-1 != activity.currentPosition){
                if (activity.isVip())
                   {
                    activity.currentPosition += 1
                       activity.currentPosition
                    activity.notifyUi()
                }
            }
            // A click that is accepted but cannot move still restarts the wait.
            lastClickTimeMs.element = nowTime   // 更新上次点击的时间
        }
    }
}
