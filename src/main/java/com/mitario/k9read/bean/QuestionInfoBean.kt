/*
 * Immutable question record whose options are kept as one string and whose kinds are given by two
 * integer codes.
 */
package com.mitario.k9read.bean

data class QuestionInfoBean(
    val id: String,
    val problem: String,
    val type: Int,
    val optionJson: String,
    val optionType: Int,
    val answer: String
)
