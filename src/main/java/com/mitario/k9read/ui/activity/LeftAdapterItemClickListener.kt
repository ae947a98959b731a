/*
 * Handles taps on the left list. Each LyricBean row pans the cover using that row's videoName. If
 * the row or the tab differs from the current one, it also moves to tab 3 and selects that row.
 */
package com.mitario.k9read.ui.activity

import android.view.View

import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.bean.LyricBean
import kotlin.jvm.internal.Ref

class LeftAdapterItemClickListener<T : Any>(private val activity: ListenDetailActivity) :
    BaseQuickAdapter.OnItemClickListener<T> {
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        (adapter.getItem(position) as LyricBean?)?.apply {
            activity.panCover(
                0.5f,
                0.26f,
                videoName.toString(),
                true
            )
            // Either difference triggers the switch, so re-tapping the current row on tab 3 only
            // pans the cover. The tab-three handler gets a fresh Ref.LongRef and interval 0, not a
            // shared stamp.
            if (activity.currentPosition != position || activity.currentTab != 3) {
                // the list holds tab 3's episodes: play them as tab 3 does
                if (activity.currentTab != 3) TabThreeClickListener(Ref.LongRef(), 0, activity).onClick(view)
                // This is set after the tab-three handler runs, so this row is the one notifyUi
                // sees.
                activity.currentPosition = position
                activity.notifyUi()
            }
        }
    }
}
