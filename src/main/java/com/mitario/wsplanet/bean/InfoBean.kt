/*
 * Holds three required, read-only strings; being a data class, two instances are equal when all
 * three match.
 */
package com.mitario.wsplanet.bean

data class InfoBean(
    val id: String,
    val videoName: String,
    val interactionTimePoint: String
)
