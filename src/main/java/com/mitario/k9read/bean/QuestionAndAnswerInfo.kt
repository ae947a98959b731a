/*
 * Holds one question's text with its list of answer beans; the mutable isAnswer flag starts false
 * and can be set after construction.
 */
package com.mitario.k9read.bean

data class QuestionAndAnswerInfo(
    val problem: String,
    val answers: List<AnswerQuestionBean>,
    var isAnswer: Boolean = false
)
