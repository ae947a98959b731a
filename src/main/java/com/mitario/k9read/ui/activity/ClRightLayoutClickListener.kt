/*
 * Debounced click handler that hides the screen's right-hand panel with an exit animation, but
 * only while that panel is visible.
 */
package com.mitario.k9read.ui.activity

import android.view.View
import android.view.animation.AnimationUtils

import kotlin.jvm.internal.Ref

class ClRightLayoutClickListener(private val lastClickTimeMs: Ref.LongRef, private val interval: Int, private val activity: ListenDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTimeMs = System.currentTimeMillis()
        // A click counts only if more than interval ms have passed since the last accepted one,
        // and ignored clicks leave the stamp alone. For example, with interval 500 and the last
        // click at 1000, a click at 1400 is dropped and one at 1600 is accepted.
        if (currentClickTimeMs - lastClickTimeMs.element > interval) {
            if (activity.mBinding.clRightLayout.visibility == View.VISIBLE) {
                activity.mBinding.clRightLayout.visibility = View.GONE
                activity.mBinding.clRightLayout.animation =
                    AnimationUtils.makeOutAnimation(activity, true)
            }
            // The stamp moves even when the panel was already hidden.
            lastClickTimeMs.element = currentClickTimeMs
        }
    }
}
