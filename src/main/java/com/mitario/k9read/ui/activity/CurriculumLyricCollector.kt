/*
 * Stores a received lyric list on the activity, shows it in both adapters and replays audio for
 * the current tab, all on the main dispatcher.
 */
package com.mitario.k9read.ui.activity

import com.telvoro.base.bean.LyricBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CurriculumLyricCollector(private val activity: ListenDetailActivity): FlowCollector<List<LyricBean>> {
    override suspend fun emit(value: List<LyricBean>) = withContext(Dispatchers.Main) {
        activity.allAudioList.clear()
        activity.allAudioList.addAll(value)
        // The list needs at least two items; the first two stay only in allAudioList.
        activity.mAdapter.submitList(value.subList(2,value.size))
        activity.mRightAdapter.submitList(value.subList(2,value.size))
        activity.playAudio(activity.currentTab)
    }

}
