/*
 * Shows one image per ProductPrice in a RecyclerView; onCreateViewHolder inflates
 * ItemPurchaseVipBinding, and onBindViewHolder loads each item's picture.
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
import com.mitario.wsplanet.bean.ProductPrice
import com.mitario.wsplanet.databinding.ItemPurchaseVipBinding

class PurchaseVipAdapter : BaseQuickAdapter<ProductPrice, PurchaseVipAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ProductPrice?) {

        if (item != null) {
            // The picture is looked up under the "mainImage" key of imageJson through the general
            // getImage call, and UrlConfig.getImgUrl then turns it into a full address. A null
            // item loads nothing, so a reused holder keeps the image it showed before.
            holder.viewBinding.img.coilLoad(
                UrlConfig.getImgUrl(
                    TelvoroImgJsonUtil.getImage(item.imageJson, "mainImage")
                )
            )
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding =
            ItemPurchaseVipBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    class ItemVH(val viewBinding: ItemPurchaseVipBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
