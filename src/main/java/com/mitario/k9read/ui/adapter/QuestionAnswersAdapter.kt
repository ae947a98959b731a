/*
 * Shows the answer choices of one question and styles each row by its answerState. State 1 uses
 * the shape_2cdc83_r15 background with the ic_right mark. State 2 uses shape_ff6555_r15 with
 * ic_error. Any other value uses shape_ececec_r15 with the mark hidden.
 */
package com.mitario.k9read.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mitario.k9read.R
import com.mitario.k9read.bean.AnswerQuestionBean
import com.mitario.k9read.databinding.ItemQuestionAnswersBinding

class QuestionAnswersAdapter :
    BaseQuickAdapter<AnswerQuestionBean, QuestionAnswersAdapter.ItemVH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding = ItemQuestionAnswersBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ItemVH,
        position: Int,
        item: AnswerQuestionBean?
    ) {
        item?.let {
            holder.viewBinding.tvAnswer.text = it.content
            // Every branch sets both the background and the mark's visibility, so a recycled row
            // never keeps the style or icon of a row bound before it.
            when(it.answerState){
                /*回答正确*/
                1->{
                    holder.itemView.setBackgroundResource(R.drawable.shape_2cdc83_r15)
                    holder.viewBinding.ivAnswerState.visibility = View.VISIBLE
                    holder.viewBinding.ivAnswerState.setImageResource(R.mipmap.ic_right)
                }
                /*回答错误*/
                2->{
                    holder.itemView.setBackgroundResource(R.drawable.shape_ff6555_r15)
                    holder.viewBinding.ivAnswerState.visibility = View.VISIBLE
                    holder.viewBinding.ivAnswerState.setImageResource(R.mipmap.ic_error)
                }
                else->{
                    holder.itemView.setBackgroundResource(R.drawable.shape_ececec_r15)
                    holder.viewBinding.ivAnswerState.visibility = View.GONE
                }
            }
        }
    }

    /**
     * vh
     */
    class ItemVH(val viewBinding: ItemQuestionAnswersBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
