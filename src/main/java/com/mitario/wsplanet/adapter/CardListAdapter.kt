/*
 * Binds a mixed list of CartItemBean and ElementEntities items to card rows. Each row loads the
 * main image from the item's imageJson. When Constant.isVip() is false, the row also shows a badge
 * chosen by chargingType. Each branch of the when yields the imageJson that the shared load step
 * at the end uses. Any other item type reaches that loader with an empty string.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.constant.Constant
import com.telvoro.base.ktx.coilLoad
import com.telvoro.base.network.UrlConfig
import com.telvoro.base.utils.TelvoroImgJsonUtil
import com.mitario.wsplanet.R
import com.mitario.wsplanet.bean.CartItemBean
import com.mitario.wsplanet.bean.ElementEntities
import com.mitario.wsplanet.databinding.ItemCardBinding

class CardListAdapter :
    BaseQuickAdapter<Any, CardListAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemCardBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Any?) {
        val imageJson = when (item) {
            is CartItemBean -> {
                // Only cart items hide the completed and masking views. ElementEntities rows leave
                // them as they were, so a recycled holder keeps whatever the previous item set.
                holder.viewBinding.ivCompleted.visibility = View.GONE
                holder.viewBinding.ivMasking.visibility = View.GONE
                if (Constant.isVip()) {
                    holder.viewBinding.ivVipAuth.visibility = View.GONE
                } else {
                    holder.viewBinding.ivVipAuth.visibility = View.VISIBLE
                    // A chargingType of 3 gets the VIP badge. Any other value gets the free badge.
                    if (item.chargingType == 3) {
                        holder.viewBinding.ivVipAuth.coilLoad(R.mipmap.icon_card_list_vip)
                    } else {
                        holder.viewBinding.ivVipAuth.coilLoad(R.mipmap.icon_card_list_free)
                    }
                }
                item.imageJson
            }

            is ElementEntities -> {
                if (Constant.isVip()) {
                    holder.viewBinding.ivVipAuth.visibility = View.GONE
                } else {
                    holder.viewBinding.ivVipAuth.visibility = View.VISIBLE
                    // The safe call makes a null curriculumPageVo compare unequal to 3, so such
                    // items show the free badge.
                    if (item.curriculumPageVo?.chargingType == 3) {
                        holder.viewBinding.ivVipAuth.coilLoad(R.mipmap.icon_card_list_vip)
                    } else {
                        holder.viewBinding.ivVipAuth.coilLoad(R.mipmap.icon_card_list_free)
                    }
                }
                item.imageJson
            }

            else -> ""
        }
        holder.viewBinding.ivImg.coilLoad(
            UrlConfig.getImgUrl(
                TelvoroImgJsonUtil.getMainImage(imageJson)
            )
        )
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemCardBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
