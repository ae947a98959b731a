/*
 * Makes the tapped row of the right list the current position and redraws. Unlike the left list,
 * it leaves the tab and cover alone.
 */
package com.mitario.k9read.ui.activity

import android.view.View

import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.bean.LyricBean

class RightAdapterItemClickListener<T : Any>(private val activity: ListenDetailActivity) :
    BaseQuickAdapter.OnItemClickListener<T> {
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        // Re-tapping the current row, or tapping a null item, does nothing.
        if ((adapter.getItem(position) as LyricBean?) != null && activity.currentPosition != position) {
            activity.currentPosition = position
            activity.notifyUi()
        }
    }
}
