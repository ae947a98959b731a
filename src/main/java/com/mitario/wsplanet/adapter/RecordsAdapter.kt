/*
 * Shows one cover per CurriculumInfoListEntity record. VH inflates ItemRecordsBinding itself, and
 * onBindViewHolder loads the picture with a fade.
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
import com.mitario.wsplanet.databinding.ItemRecordsBinding
import com.mitario.wsplanet.entity.CurriculumInfoListEntity

class RecordsAdapter : BaseQuickAdapter<CurriculumInfoListEntity, RecordsAdapter.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: CurriculumInfoListEntity?
    ) {
        // The address comes from getMainImage on imageJson, then UrlConfig.getImgUrl, and 16.0f is
        // passed as the second argument to coilLoadFade. A null item sends a null imageJson down
        // the same path.
        holder.binding.ivItemImg.coilLoadFade(
            UrlConfig.getImgUrl(
                TelvoroImgJsonUtil.getMainImage(
                    item?.imageJson
                )
            ),
            16.0f)
    }

    /**
     * VH takes its inflater from parent.context, so only parent is passed on and the context
     * parameter plays no part here.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }


    class VH(
        parent: ViewGroup,
        val binding: ItemRecordsBinding =
            ItemRecordsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

}
