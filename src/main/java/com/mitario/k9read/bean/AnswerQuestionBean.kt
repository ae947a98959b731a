/*
 * Mutable data record where content, option and answer are required and the other fields are
 * optional.
 */
package com.mitario.k9read.bean

data class AnswerQuestionBean(
        var question: String? = null,
        var content: String,
        var option: String,
        var answer: String,
        var answerAudio: String? = null,
        var answerState: Int = 0,
        var audioContent: String? = null
) {
    /**
     * Codes for answerState; its default of 0 equals ANSWER_STATE_NORMAL.
     */
    companion object {
        const val ANSWER_STATE_NORMAL = 0
        const val ANSWER_STATE_RIGHT = 1
        const val ANSWER_STATE_ERROR = 2
    }
}
