/*
 * Immutable holder of seven required integer report times, one per named content category.
 */
package com.mitario.wsplanet.bean

data class SubmitDurationBean(
    val songReportTime:Int,
    val cardReportTime:Int,
    val phonicsReportTime:Int,
    val gradedReadReportTime:Int,
    val learnReportTime:Int,
    val conversationReportTime:Int,
    val audioReportTime:Int,
)
