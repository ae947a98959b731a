/*
 * Renders a test result as one flat list in which question titles and their answer choices are
 * separate AnswerResultBean rows. onItemViewType picks the kind of row from the question field.
 * Each kind has its own listener that inflates and binds its own holder. Answer rows are styled by
 * answerState with the same mapping as QuestionAnswersAdapter.
 */
package com.mitario.k9read.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.mitario.k9read.R
import com.mitario.k9read.bean.AnswerResultBean
import com.mitario.k9read.databinding.ItemQuestionAnswersBinding
import com.mitario.k9read.databinding.ItemQuestionTitleBinding

class QuestionTestResultAdapter : BaseMultiItemAdapter<AnswerResultBean>() {
    companion object {
        /**
         * The two constants only need to be distinct view-type keys. The same values are
         * registered with addItemType and returned by onItemViewType.
         */
        private const val QUESTION_TYPE = 60
        private const val ANSWER_TYPE = 30
    }

    /**
     * The two types are registered in a chain before onItemViewType is set. A row with a null or
     * empty question, such as question "" with content "B", becomes ANSWER_TYPE. A row with
     * question "Q1" becomes QUESTION_TYPE.
     */
    init {
        addItemType(QUESTION_TYPE, object : OnMultiItemAdapterListener<AnswerResultBean, TitleVH> {
            // Title rows span all columns in a grid-style layout, while answer rows keep the
            // default span.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TitleVH {
                val viewBinding =
                    ItemQuestionTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                return TitleVH(viewBinding)
            }

            override fun onBind(holder: TitleVH, position: Int, item: AnswerResultBean?) {
                holder.viewBinding.tvQuestion.text = item?.question
            }

        }).addItemType(ANSWER_TYPE, object : OnMultiItemAdapterListener<AnswerResultBean, ItemVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val viewBinding = ItemQuestionAnswersBinding.inflate(LayoutInflater.from(context),parent,false)
                return ItemVH(viewBinding)
            }

            override fun onBind(holder: ItemVH, position: Int, item: AnswerResultBean?) {
                // As in QuestionAnswersAdapter, each branch resets both the background and the
                // mark, so recycled rows carry nothing over.
                item?.let {
                    holder.viewBinding.tvAnswer.text = it.content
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

        }).onItemViewType { position, list ->
            if (list[position].question.isNullOrEmpty()) ANSWER_TYPE else QUESTION_TYPE
        }
    }


    class TitleVH(val viewBinding: ItemQuestionTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVH(val viewBinding: ItemQuestionAnswersBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
