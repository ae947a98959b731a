/*
 * Shows each LyricBean as an ItemRightVideoListBinding row with its videoName and a play-state
 * icon; onCreateViewHolder inflates the row and onBindViewHolder fills it.
 */
package com.mitario.k9read.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.bean.LyricBean
import com.mitario.k9read.R
import com.mitario.k9read.databinding.ItemRightVideoListBinding

class VideoRightEpisodesAdapter : BaseQuickAdapter<LyricBean, VideoRightEpisodesAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemRightVideoListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: LyricBean?) {
        /**
         * Null items are skipped, so the row keeps its earlier contents.
         */
        item ?: return
        holder.viewBinding.apply {
            tvVideoName.text = item.videoName
            // Both branches set an image, so a recycled row never keeps the icon from the episode
            // it showed before; isPlay true picks ic_k9_playing.
            ivPlayState.setImageResource(if (item.isPlay) R.mipmap.ic_k9_playing else R.mipmap.ic_k9_not_playing)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val vb = ItemRightVideoListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(vb)
    }

}
