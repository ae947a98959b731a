/*
 * Shows grade tags as text rows whose selected state comes straight from each TagListBean's
 * isSelect flag. The adapter keeps no selection of its own, so switching tabs means updating the
 * beans and rebinding the rows.
 */
package com.mitario.k9read.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mitario.k9read.bean.TagListBean
import com.mitario.k9read.databinding.ItemGradeTabBinding

class GradeTabAdapter :BaseQuickAdapter<TagListBean,GradeTabAdapter.ItemVH>(){
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding = ItemGradeTabBinding.inflate(LayoutInflater.from(context),parent,false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ItemVH,
        position: Int,
        item: TagListBean?
    ) {
        item?.let {
            holder.viewBinding.tvGrade.text=it.tagName
            // Setting this on each bind clears any highlight a recycled view carries from another
            // tag.
            holder.viewBinding.tvGrade.isSelected=it.isSelect
        }
    }


    class ItemVH(val viewBinding: ItemGradeTabBinding):RecyclerView.ViewHolder(viewBinding.root)
}
