/*
 * Binds each CurriculumInfo to one inflated ItemVideoListBinding row: onCreateViewHolder builds
 * the holder, and onBindViewHolder fills the cover image, name, description and lecturer text.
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
import com.mitario.k9read.bean.CurriculumInfo
import com.mitario.k9read.databinding.ItemVideoListBinding

class VideoListAdapter : BaseQuickAdapter<CurriculumInfo, VideoListAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemVideoListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: CurriculumInfo?) {
        /**
         * A null item skips binding, so the recycled row keeps whatever it showed before.
         */
        item ?: return
        holder.viewBinding.apply {
            // The cover path comes from passing imageJson with the key "mainImage" to
            // TelvoroImgJsonUtil.getImage, and UrlConfig.getImgUrl turns that path into the URL
            // that ivCover loads.
            val jsonImg = TelvoroImgJsonUtil.getImage(item.imageJson, "mainImage")
            ivCover.coilLoadFade(UrlConfig.getImgUrl(jsonImg), 30f)
            tvName.text = item.name
            tvDescribe.text = item.curriculumDesc
            // A null or empty author shows only the fixed prefix, never the text null.
            tvLecturer.text = "主讲人：" + (if (item.author.isNullOrEmpty()) "" else item.author)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val vb = ItemVideoListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(vb)
    }

}
