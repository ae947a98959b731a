/*
 * Binds LyricBean entries into detail rows that show a cover picture, the video name, a free or
 * VIP badge and a playing indicator. For a non-null item, every view is set in both branches of
 * each condition, so a recycled holder keeps no state from its previous row. A null item binds
 * nothing and leaves the holder as it was.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.constant.Constant
import com.telvoro.base.ktx.coilLoad
import com.telvoro.base.ktx.coilLoadGif
import com.telvoro.base.network.UrlConfig
import com.mitario.wsplanet.R
import com.mitario.wsplanet.databinding.ItemDetailsBinding
import androidx.recyclerview.widget.RecyclerView

class DetailsListAdapter : BaseQuickAdapter<LyricBean, DetailsListAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemDetailsBinding = ItemDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: VH, position: Int, item: LyricBean?) {
        item?.let {
            // A null horizontalPicture is passed to getImgUrl as an empty string rather than null.
            holder.binding.ivVideoCover.coilLoad(UrlConfig.getImgUrl(it.horizontalPicture ?: ""), 30f)

            holder.binding.tvVideoName.text = it.videoName

            // Visibility depends only on the global Constant.isVip() check, not on the item, so
            // either every row's badge is hidden or every row's badge is shown.
            holder.binding.ivVipState.visibility =
                if (Constant.isVip()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // The badge image is set even when the badge is GONE: isEpisodes picks ic_free,
            // otherwise ic_vip.
            if (it.isEpisodes) {
                holder.binding.ivVipState.setImageResource(R.mipmap.ic_free)
            } else {
                holder.binding.ivVipState.setImageResource(R.mipmap.ic_vip)
            }


            // Only rows whose isPlay is true show the animated playing GIF; every other row hides
            // the indicator, clearing what a recycled holder may have shown.
            if (it.isPlay) {
                holder.binding.ivPlayState.visibility = View.VISIBLE
                holder.binding.ivPlayState.coilLoadGif(R.drawable.gif_playing)
            } else {
                holder.binding.ivPlayState.visibility = View.GONE
            }

        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)


    }
}
