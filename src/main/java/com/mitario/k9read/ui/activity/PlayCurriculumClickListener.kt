package com.mitario.k9read.ui.activity

import android.view.View

import com.tencent.mmkv.MMKV
import com.telvoro.base.utils.ActivityStackManager

import kotlin.jvm.internal.Ref

class PlayCurriculumClickListener(private val lastClickTimeMs: Ref.LongRef, private val interval: Int, private val curriculumId: String) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTimeMs = System.currentTimeMillis()
        if (currentClickTimeMs - lastClickTimeMs.element > interval) {
            // Values come from the default MMKV store. The curriculum id falls back to the id of
            // the screen the float was left from, the tab to 1, and the name to "".
            val audioCurriculumId =
                MMKV.defaultMMKV()?.getString("audioCurriculumId", curriculumId)
            val audioTab = MMKV.defaultMMKV()?.getInt("currentTab", 1)
            val audioName = MMKV.defaultMMKV()?.getString("audioName", "")
            // Nothing opens when there is no current activity, but the debounce timestamp still
            // advances.
            ActivityStackManager.getCurrentActivity()?.let {
                ListenDetailActivity.startAt(
                    it,
                    audioCurriculumId ?: "",
                    audioName,
                    audioTab
                )
            }
            lastClickTimeMs.element = currentClickTimeMs
        }
    }
}
