/*
 * Binds GradeInfoBean items to rows that show the grade name. isSelect drives both a state icon
 * and the row container's selected state. The adapter never changes isSelect, so the caller must
 * update items and rebind for a selection to show.
 */
package com.mitario.wsplanet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mitario.wsplanet.bean.GradeInfoBean
import com.mitario.wsplanet.databinding.ItemChooseGradeBinding

class ChooseGradeAdapter :
    BaseQuickAdapter<GradeInfoBean, ChooseGradeAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemChooseGradeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: GradeInfoBean?) {
        item?.let {
            holder.viewBinding.tvGrade.text = it.gradeName
            // Both views are set on every non-null bind, so a recycled row never keeps the
            // previous item's selection.
            holder.viewBinding.ivState.visibility = if (it.isSelect) View.VISIBLE else View.GONE
            holder.viewBinding.llItem.setSelected(it.isSelect)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(ItemChooseGradeBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
