/*
 * Shows one numbered row per DataBean in a RecyclerView: onCreateViewHolder inflates
 * ItemLearnCurriculumTopBinding, and onBindViewHolder fills in the rank, a minutes label and a
 * cover image loaded with a fade.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.ktx.coilLoadFade
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.mitario.wsplanet.databinding.ItemLearnCurriculumTopBinding
import com.mitario.wsplanet.entity.ListVideoCountEntity

class LearnCurriculumTopAdapter :
    BaseQuickAdapter<ListVideoCountEntity.DataBean, LearnCurriculumTopAdapter.ItemVH>() {

    private var count = 0;

    override fun onBindViewHolder(
        holder: ItemVH,
        position: Int,
        item: ListVideoCountEntity.DataBean?
    ) {

        // The rank is position plus one, so the first row reads 1 and the tenth reads 10; it
        // follows list order, not any field of the item.
        holder.viewBinding.tvNum.text = (position + 1).toString()
        holder.viewBinding.tvTime.text = item?.countNum.toString() + "分钟"

        // The image source is the nested curriculumEntity's imageJson; getMainImage picks from it,
        // and UrlConfig.getImgUrl turns the result into the address that gets loaded.
        val url = item?.curriculumEntity?.imageJson
        holder.viewBinding.iv.coilLoadFade(
            UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(url)), 16.0f
        )

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding =
            ItemLearnCurriculumTopBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    class ItemVH(val viewBinding: ItemLearnCurriculumTopBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
