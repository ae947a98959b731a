/*
 * Binds HomePageEntity.Tiled items to rows that hold one image. The image is loaded through
 * coilLoad from a URL that UrlConfig.getImgUrl builds from a path in the item's imageJson. The
 * item's isSelect flag picks the left image or the main image from that JSON. To change the
 * selection, the caller must update isSelect and rebind the row.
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
import com.mitario.wsplanet.databinding.ItemAudioTitleBinding
import com.mitario.wsplanet.entity.HomePageEntity

class AudioTitleAdapter :
    BaseQuickAdapter<HomePageEntity.Tiled, AudioTitleAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemAudioTitleBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: HomePageEntity.Tiled?) {
        /**
         * A null item makes no load call, so the row keeps the image it last showed.
         */
        item?.let {
            if (it.isSelect) {
                holder.viewBinding.ivImg.coilLoad(
                    UrlConfig.getImgUrl(
                        TelvoroImgJsonUtil.getLeftImage(it.imageJson)
                    )
                )
            } else {
                holder.viewBinding.ivImg.coilLoad(
                    UrlConfig.getImgUrl(
                        TelvoroImgJsonUtil.getMainImage(it.imageJson)
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemAudioTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
