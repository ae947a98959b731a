/*
 * Shows a row of title images for HomePageEntity.Tiled items; onBindViewHolder picks which picture
 * to load from each item's isSelect flag, so that flag must be set before the row is bound.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.ktx.coilLoad
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.mitario.wsplanet.databinding.ItemPbookTitleBinding
import com.mitario.wsplanet.entity.HomePageEntity

class PbookTitleAdapter : BaseQuickAdapter<HomePageEntity.Tiled, PbookTitleAdapter.ItemVH>() {


    override fun onBindViewHolder(
        holder: ItemVH, position: Int, item: HomePageEntity.Tiled?
    ) {

        if (item != null) {
            // A selected item shows the left image and any other item shows the main image, both
            // from the same imageJson. After isSelect changes, the row has to be rebound, for
            // example with notifyItemChanged, before the picture switches.
            if (item.isSelect) {
                // 选中时加载 leftImage
                holder.viewBinding.ivImg.coilLoad(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getLeftImage(item.imageJson)))
            } else {
                holder.viewBinding.ivImg.coilLoad(UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(item.imageJson)))
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ItemVH {
        val viewBinding =
            ItemPbookTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    class ItemVH(val viewBinding: ItemPbookTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
