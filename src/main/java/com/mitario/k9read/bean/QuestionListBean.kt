/*
 * Pairs a mutable list of questions with a separate totalCount, which can differ from the list's
 * size.
 */
package com.mitario.k9read.bean

data class QuestionListBean(
    val totalCount: Int,
    val list: MutableList<QuestionInfoBean>
)
