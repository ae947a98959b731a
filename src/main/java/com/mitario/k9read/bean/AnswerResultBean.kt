/*
 * Mutable record whose every field defaults to null or zero, so it can be built with no arguments.
 */
package com.mitario.k9read.bean

data class AnswerResultBean(
        var question: String? = null,
        var content: String? = null,
        var option: String? = null,
        var answer: String? = null,
        var answerState: Int = 0,
        var jsonAnswer: String? = null,
)
