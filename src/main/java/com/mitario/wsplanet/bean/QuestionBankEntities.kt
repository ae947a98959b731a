/*
 * Holds one question's id, type code and its text, options JSON and answer.
 */
package com.mitario.wsplanet.bean

data class QuestionBankEntities (
    val id: String,
    val type: Int,
    val typeStr: String,
    val optionJson: String,
    val answer: String
)
