/*
 * Binds CardAgeEntity items to rows whose single image view takes ageImg as its background. A null
 * item leaves the recycled view's background unchanged.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mitario.wsplanet.databinding.LayoutCardSelectAgeItemBinding
import com.mitario.wsplanet.entity.CardAgeEntity

class CardSelectAgeAdapter :
    BaseQuickAdapter<CardAgeEntity, CardSelectAgeAdapter.ItemVH>() {

    class ItemVH(val viewBinding: LayoutCardSelectAgeItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: CardAgeEntity?) {
        item?.let {
            // ageImg is passed as a resource id. A value of 0 clears the background instead of
            // setting one.
            holder.viewBinding.ivItem.setBackgroundResource(it.ageImg)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(LayoutCardSelectAgeItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
