/*
 * Immutable value holding a curriculum's id, name, charging type and episode count.
 */
package com.mitario.wsplanet.bean

data class ParentCurriculumInfo(
    val id: String,
    val name: String,
    val chargingType: Int,
    val episodesNum: Int,
)
