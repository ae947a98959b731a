/*
 * Lists playback speed choices from PlayerSpeedBean items, marking one row as chosen and, for
 * non-VIP users, tagging every speed except the one labelled "正常" with a VIP label.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.constant.Constant
import com.mitario.wsplanet.bean.PlayerSpeedBean
import com.mitario.wsplanet.databinding.ItemPlayerSpeedBinding

class PlayerSpeedAdapter : BaseQuickAdapter<PlayerSpeedBean, PlayerSpeedAdapter.ItemVH>() {

    /**
     * This is the index of the row that shows imgSel, and it starts at the second row. It is a
     * plain field, so rows must be refreshed after it changes before the mark moves.
     */
    var currentPosition = 1

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: PlayerSpeedBean?) {
        holder.viewBinding.name.text = item?.strSpeed
        // For VIP users the label is not touched here, so it keeps whatever the layout or an
        // earlier bind gave it.
        if (!Constant.isVip()) {
            holder.viewBinding.labelVip.visibility =
                if (item?.strSpeed == "正常") View.GONE else View.VISIBLE
        }
        holder.viewBinding.imgSel.visibility =
            if (position == currentPosition) View.VISIBLE else View.GONE

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding =
            ItemPlayerSpeedBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    class ItemVH(val viewBinding: ItemPlayerSpeedBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
