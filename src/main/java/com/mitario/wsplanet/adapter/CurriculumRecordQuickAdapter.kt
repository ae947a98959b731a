/*
 * Shows CurriculumInfoListEntity records as image cards. For each row,
 * TelvoroImgJsonUtil.getMainImage reduces imageJson to its main image, UrlConfig.getImgUrl turns
 * that into a full address, and coilLoad loads it with 20f as the extra argument.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.ktx.coilLoad
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.mitario.wsplanet.databinding.ItemCurriculumImgBinding
import com.mitario.wsplanet.entity.CurriculumInfoListEntity
import androidx.recyclerview.widget.RecyclerView

class CurriculumRecordQuickAdapter : BaseQuickAdapter<CurriculumInfoListEntity,CurriculumRecordQuickAdapter.VH>() {

    /**
     * The default binding inflates against parent without attaching to it, leaving the
     * RecyclerView to add the root; onCreateViewHolder passes only parent.
     */
    class VH(parent: ViewGroup,val binding: ItemCurriculumImgBinding = ItemCurriculumImgBinding.inflate(LayoutInflater.from(parent.context),parent,false)) : RecyclerView.ViewHolder(binding.root)



     override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: CurriculumInfoListEntity?
    ) {
        holder.binding.img.coilLoad(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(item?.imageJson)),20f)

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}
