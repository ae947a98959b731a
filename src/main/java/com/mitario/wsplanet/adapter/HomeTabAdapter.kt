/*
 * Displays HomePageEntity.Tiled entries as tabs. Each row loads an icon taken from imageJson
 * through TelvoroImgJsonUtil.getMainImage and UrlConfig.getImgUrl, and marks its background
 * selected from isSelect. Selection lives only in the entities, so the highlight changes only when
 * isSelect changes and the row is bound again.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.ktx.coilLoad
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.mitario.wsplanet.databinding.ItemHomeTabBinding
import com.mitario.wsplanet.entity.HomePageEntity
import androidx.recyclerview.widget.RecyclerView

class HomeTabAdapter : BaseQuickAdapter<HomePageEntity.Tiled, HomeTabAdapter.ItemVH>() {


    override fun onBindViewHolder(
        holder: ItemVH,
        position: Int,
        item: HomePageEntity.Tiled?
    ) {

        // A null item leaves the holder unchanged, including any previous icon and selection.
        item?.let {
            val imgUrl = UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(it.imageJson))

            holder.viewBinding.itemHTIcon.coilLoad(imgUrl)

            // Setting isSelected switches the view's selected state, which a state-dependent
            // background can react to; it is assigned on every non-null bind, so a recycled tab
            // keeps no stale highlight.
            holder.viewBinding.itemHTBg.isSelected = it.isSelect
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val inflate = ItemHomeTabBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ItemVH(inflate)
    }


    class ItemVH(val viewBinding: ItemHomeTabBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
