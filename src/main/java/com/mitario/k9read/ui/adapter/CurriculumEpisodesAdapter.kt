/*
 * Lists LyricBean episodes with name, formatted length and a play-state icon, and marks one row as
 * current. The owner sets currentPosition and then has rows rebound. Each bind compares its own
 * position with that field to choose the selected background and the playing or not-playing icon.
 */
package com.mitario.k9read.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.utils.TimingConversionUtil
import com.mitario.k9read.R
import com.mitario.k9read.databinding.ItemCurriculumEpisodesBinding

class CurriculumEpisodesAdapter :BaseQuickAdapter<LyricBean, CurriculumEpisodesAdapter.ItemVH>() {

    /*当前课程在列表中的位置*/
    var currentPosition: Int = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding = ItemCurriculumEpisodesBinding.inflate(LayoutInflater.from(context),parent,false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ItemVH,
        position: Int,
        item: LyricBean?
    ) {
        // The first two rows get the placeholder view. This runs before the null check, so it is
        // decided for every row, even one with no item.
        holder.viewBinding.placeholderView.visibility = if (position==0 || position==1) View.VISIBLE else View.GONE
        if (item != null) {
            // Selected state and icon are both set on every bind, so a recycled row never keeps
            // another row's highlight.
            with(holder.viewBinding){
                tvAudioName.text = item.videoName
                // The length goes through Float and is truncated to Int before formatting, so
                // 125.8 becomes 125.
                tvTime.text = TimingConversionUtil.getTimeFormat(item.videoLength.toFloat().toInt())
                /*是否正在播放当前课程*/
                clContent.isSelected = currentPosition==position
                /*根据是否正在播放当前课程展示播放图标*/
                val imgRes = R.mipmap.ic_k9_playing.takeIf { currentPosition==position }
                ivPlayState.setImageResource(imgRes?:R.mipmap.ic_k9_not_playing)
            }
        }
    }

    class ItemVH(val viewBinding: ItemCurriculumEpisodesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
