/*
 * Binds CollectEntity.ListBean items to rows holding one image. The image is loaded with
 * coilLoadFade at radius 20 from a URL built from the main image in imageJson. The view holder
 * inflates its own binding from the parent, so onCreateViewHolder only passes the parent along.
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
import com.mitario.wsplanet.databinding.ItemCurriculumImgBinding
import com.mitario.wsplanet.entity.CollectEntity

class CollectRecordAdapter :
    BaseQuickAdapter<CollectEntity.ListBean, CollectRecordAdapter.VH>() {

    /**
     * The default binding inflates against parent with attachToRoot false, so the RecyclerView
     * attaches the row itself.
     */
    class VH(parent: ViewGroup, val binding: ItemCurriculumImgBinding = ItemCurriculumImgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: CollectEntity.ListBean?) {
        /**
         * A null item still triggers a load, with a null imageJson passed to getMainImage.
         */
        holder.binding.img.coilLoadFade(
            UrlConfig.getImgUrl(TelvoroImgJsonUtil.getMainImage(item?.imageJson)), radius = 20f)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
