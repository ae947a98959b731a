package com.mitario.wsplanet.entity

/**
 * 答题格子（answerList 生成 144 个）：letter 为格子所属选项，allFocusableNum / focusableNum 为该选项首尾格子下标
 */
data class CurriculumEntity(
    var index: Int,
    var isSelect: Boolean,
    var answer: String?,
    var type: Int,
    var letter: String,
    var allFocusableNum: Int,
    var userAnswer: String?,
    var focusableNum: Int = -1,
)
