/*
 * Shows one image per HomePagesEntity.Tiled, reusing the ItemPbookTitleBinding layout. There is no
 * selection state here, so every item always gets its main image.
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
import com.mitario.wsplanet.entity.HomePagesEntity

class SpecialAdapter : BaseQuickAdapter<HomePagesEntity.Tiled, SpecialAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: HomePagesEntity.Tiled?) {
        // No null check is made: a null item sends a null imageJson through getMainImage and
        // UrlConfig.getImgUrl, and whatever comes back is loaded without a fade.
        holder.viewBinding.ivImg.coilLoad(
            UrlConfig.getImgUrl(
                TelvoroImgJsonUtil.getMainImage(
                    item?.imageJson
                )
            )
        )

    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ItemVH {
        // The inflater comes from the context argument, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        val viewBinding =
            ItemPbookTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    class ItemVH(val viewBinding: ItemPbookTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
