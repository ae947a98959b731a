/*
 * Shows one cover image per CurriculumListEntity.ListDTO. The ViewHolder inflates its own binding,
 * so onCreateViewHolder only passes the parent along.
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
import com.mitario.wsplanet.databinding.ItemPurchasedCurriculumBinding
import com.mitario.wsplanet.entity.CurriculumListEntity

class PurchasedAdapter :
    BaseQuickAdapter<CurriculumListEntity.ListDTO, PurchasedAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: CurriculumListEntity.ListDTO?) {
        // The cover is loaded with a fade and with 16.0f passed to coilLoadFade. A null item still
        // triggers a load, with a null imageJson going into getMainImage.
        holder.binding.ivItemImg.coilLoadFade(
            UrlConfig.getImgUrl(
                TelvoroImgJsonUtil.getMainImage(
                    item?.imageJson
                )
            ), 16.0f
        )
    }


    /**
     * The binding is built in a default argument from parent.context, with attachToRoot false
     * because RecyclerView adds the item view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemPurchasedCurriculumBinding =
            ItemPurchasedCurriculumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): VH {
        return VH(parent)
    }


}
