/*
 * Describes one step with integer stage and type codes; questionBankEntity is required, while
 * imageJson, videoAndPlayAddrVo and interludeEntity may be null.
 */
package com.mitario.wsplanet.bean

 data class LevelStepInfo(
    val id: String,
    val name: String,
    val stepStage: Int,
    val stepType: Int,
    val imageJson: String?,
    val videoAndPlayAddrVo: VideoAndPlayAddrVo?,
    val questionBankEntity: QuestionBankEntity,
    val interludeEntity: InterludeEntity?
)
