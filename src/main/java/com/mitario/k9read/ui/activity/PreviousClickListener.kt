/*
 * Throttled previous button: it steps currentPosition back by one and refreshes the UI unless it
 * is already at the first item.
 */
package com.mitario.k9read.ui.activity

import android.view.View
import kotlin.jvm.internal.Ref

internal class PreviousClickListener(
    private val lastClickTimeMs: Ref.LongRef,
    private val interval: Int,
    private val activity: ListenDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()  // 获取当前时间
        if (nowTime - lastClickTimeMs.element > interval) {
            // Position 0 is the floor, so the index never goes negative here.
            if (activity.currentPosition != 0){
                activity.currentPosition -= 1
                activity.currentPosition
                activity.notifyUi()
            }
            // Counted as a click even at position 0.
            lastClickTimeMs.element = nowTime   // 更新上次点击的时间
        }
    }
}
