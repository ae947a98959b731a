/*
 * Handles the toolbar's right text button behind a throttle, and its label picks the action. When
 * it reads 选集, the side layout toggles between shown and hidden. Any other label opens the
 * exercise test screen for the activity's curriculumId.
 */
package com.mitario.k9read.ui.activity

import android.view.View
import android.view.animation.AnimationUtils
import kotlin.jvm.internal.Ref

internal class RightLayoutClickListener(
    private val lastClickTimeMs: Ref.LongRef,
    private val interval: Int,
    private val activity: ListenDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()  // 获取当前时间
        if (nowTime - lastClickTimeMs.element > interval) {
            // The displayed text is compared as a string, so any other label leads to the exercise
            // screen.
            if (activity.mBinding.toolbar.tvRight.text == "选集"){
                if (activity.mBinding.clRightLayout.visibility == View.VISIBLE){
                    activity.mBinding.clRightLayout.visibility = View.GONE
                    // makeOutAnimation with true slides out to the right; makeInAnimation with
                    // false comes in from the right.
                    activity.mBinding.clRightLayout.animation = AnimationUtils.makeOutAnimation(activity, true)
                }else{
                    activity.mBinding.clRightLayout.visibility = View.VISIBLE
                    activity.mBinding.clRightLayout.animation = AnimationUtils.makeInAnimation(activity, false)
                }
            }else{
                ExerciseTestActivity.startAt(activity,activity.curriculumId)
            }
            lastClickTimeMs.element = nowTime   // 更新上次点击的时间
        }
    }
}
