/*
 * Shows a list of Int items, one row each, by handing every item to coilLoad on the row's ivRight
 * image view; onCreateViewHolder inflates the row binding and onBindViewHolder fills it.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.telvoro.base.ktx.coilLoad
import com.mitario.wsplanet.databinding.ItemVipContentBinding

class VipContentAdapter : BaseQuickAdapter<Int, VipContentAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        // A null item skips coilLoad, so the row's image view is not given a new value.
        item?.let {
            holder.binding.ivRight.coilLoad(item)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the view itself;
     * the binding is kept so onBindViewHolder can reach ivRight.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemVipContentBinding = ItemVipContentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
