/*
 * Leanback presenter that inflates item_card_play rows and binds ItemInfo items to them. It loads
 * the gallery image with a radius of 25 and shows a tick from the submit state. Items of any other
 * type bind as an empty image with state 0, so the tick is hidden and no image is loaded.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import com.telvoro.base.ktx.coilLoad
import com.mitario.wsplanet.R
import com.mitario.wsplanet.bean.ItemInfo

/**
 * 卡片播放 item渲染
 */
class CardPlayerPresenter : Presenter() {
    /**
     * Taken from the first parent seen and reused for every later inflation.
     */
    private var mContext: Context? = null

    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        val clItem: ConstraintLayout
        val ivItemTypeImg: ImageView
        val ivTick: ImageView
        val ivMasking: ImageView //遮罩

        init {
            clItem = view.findViewById(R.id.cl_item)
            ivItemTypeImg = view.findViewById(R.id.iv_img)
            ivTick = view.findViewById(R.id.iv_tick)
            ivMasking = view.findViewById(R.id.iv_masking)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        if (mContext == null) {
            mContext = parent.context
        }

        val view = LayoutInflater.from(mContext).inflate(
            R.layout.item_card_play, parent, false
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        // The cast assumes the holder came from this presenter's onCreateViewHolder.
        val holder = viewHolder as ViewHolder

        var img = ""
        var cardUserSubmit = 0

        if (item is ItemInfo) {
            img = item.galleryImage
            cardUserSubmit = item.cardUserSubmit
        }

        // 只有提交状态为 1 时显示勾选
        when (cardUserSubmit) {
            1 -> {
                holder.ivTick.visibility = View.VISIBLE
            }

            2 -> {
                holder.ivTick.visibility = View.GONE
            }

            else -> {
                holder.ivTick.visibility = View.GONE
            }
        }

        // An empty path skips the load, so a recycled holder keeps the image from its previous
        // item.
        if (!TextUtils.isEmpty(img)) {
            holder.ivItemTypeImg.coilLoad(img, radius = 25f)
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    }
}
