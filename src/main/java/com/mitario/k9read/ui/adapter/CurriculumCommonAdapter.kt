/*
 * Shows a list of CurriculumInfo entries as cover images only. Each row picks the "leftImage"
 * entry out of the item's imageJson with TelvoroImgJsonUtil, turns it into a full address with
 * UrlConfig.getImgUrl and hands it to coilLoadFade with 30f.
 */
package com.mitario.k9read.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.ktx.coilLoadFade
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.mitario.k9read.bean.CurriculumInfo
import com.mitario.k9read.databinding.ItemCurriculumCommonBinding

class CurriculumCommonAdapter : BaseQuickAdapter<CurriculumInfo, CurriculumCommonAdapter.ItemVH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding = ItemCurriculumCommonBinding.inflate(LayoutInflater.from(context),parent,false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ItemVH,
        position: Int,
        item: CurriculumInfo?
    ) {
        // For a null item the whole bind is skipped and no image request is made for that row.
        item?.let {
            holder.viewBinding.ivCover.coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getImage(it.imageJson,"leftImage")),30f)
        }
    }

    class ItemVH(val viewBinding: ItemCurriculumCommonBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
