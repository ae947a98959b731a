/*
 * Throttled back button: a click runs the activity's back dispatcher only when more than interval
 * ms have passed since the last accepted click.
 */
package com.mitario.k9read.ui.activity

import android.view.View
import kotlin.jvm.internal.Ref

internal class BackClickListener(
    private val lastClickTimeMs: Ref.LongRef,
    private val interval: Int,
    private val activity: ListenDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()  // 获取当前时间
        if (nowTime - lastClickTimeMs.element > interval) {
            activity.onBackPressedDispatcher.onBackPressed()
            // Dropped clicks leave the timestamp alone, so they do not extend the wait.
            lastClickTimeMs.element = nowTime   // 更新上次点击的时间
        }
    }
}
