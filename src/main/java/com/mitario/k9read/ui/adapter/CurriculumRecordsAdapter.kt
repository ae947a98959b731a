/*
 * Shows CurriculumRecordBean entries as cover images. Each bind takes the item's "leftImage" entry
 * through TelvoroImgJsonUtil, builds the address with UrlConfig.getImgUrl and loads it with
 * coilLoadFade, passing 15f where CurriculumCommonAdapter passes 30f.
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
import com.mitario.k9read.bean.CurriculumRecordBean
import com.mitario.k9read.databinding.ItemCurriculumRecordBinding

class CurriculumRecordsAdapter:BaseQuickAdapter<CurriculumRecordBean, CurriculumRecordsAdapter.ItemVH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding = ItemCurriculumRecordBinding.inflate(LayoutInflater.from(context),parent,false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ItemVH,
        position: Int,
        item: CurriculumRecordBean?
    ) {
        // For a null item, item?.imageJson is null and is still passed to getImage, so a load is
        // made on every bind.
        holder.viewBinding.ivCover.coilLoadFade(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getImage(item?.imageJson,"leftImage")),15f)
    }

    class ItemVH(val viewBinding: ItemCurriculumRecordBinding):RecyclerView.ViewHolder(viewBinding.root)

}
