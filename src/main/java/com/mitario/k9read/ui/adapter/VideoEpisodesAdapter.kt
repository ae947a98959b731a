/*
 * Lists video episodes with name, formatted length and cover. Unlike CurriculumEpisodesAdapter,
 * the highlighted row comes from each LyricBean's isPlay flag, so the owner marks the playing
 * episode in the data and has the rows rebound.
 */
package com.mitario.k9read.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.ktx.coilLoadFade
import com.telvoro.base.utils.TimingConversionUtil
import com.mitario.k9read.databinding.ItemVideoEpisodesBinding

class VideoEpisodesAdapter: BaseQuickAdapter<LyricBean, VideoEpisodesAdapter.ItemVH>(){
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding = ItemVideoEpisodesBinding.inflate(LayoutInflater.from(context),parent,false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ItemVH,
        position: Int,
        item: LyricBean?
    ) {
        // The first two positions show the placeholder view. This is set before the null check, so
        // every row decides it.
        holder.viewBinding.placeholderView.visibility = if (position==0 || position == 1) View.VISIBLE else View.GONE
        item?.let {
            holder.viewBinding.tvName.text = it.videoName
            holder.viewBinding.tvTime.text = TimingConversionUtil.getTimeFormat(it.videoLength.toFloat().toInt())
            /*是否正在播放当前课程*/
            holder.viewBinding.clContent.isSelected = it.isPlay
            // The cover address is null when playInfoVo or videoBase is missing. It is passed as
            // given, without going through UrlConfig.getImgUrl.
            holder.viewBinding.ivCover.coilLoadFade(it.playInfoVo?.videoBase?.coverURL,30f)
        }
    }

    class ItemVH(val viewBinding: ItemVideoEpisodesBinding):RecyclerView.ViewHolder(viewBinding.root)

}
