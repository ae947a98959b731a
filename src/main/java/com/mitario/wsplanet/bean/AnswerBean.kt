package com.mitario.wsplanet.bean

/**
 * Fields A to H are each nullable; absent ones stay null.
 */
data class AnswerBean(
    val A: String?,
    val B: String?,
    val C: String?,
    val D: String?,
    val E: String?,
    val F: String?,
    val G: String?,
    val H: String?
)
