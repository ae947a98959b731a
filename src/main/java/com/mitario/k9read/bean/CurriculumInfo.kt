/*
 * Immutable record needing all ten fields; its type fields are plain Int codes without named
 * constants.
 */
package com.mitario.k9read.bean

data class CurriculumInfo(
        val id: String,
        val name: String,
        val enName: String,
        val chargingType: Int,
        val episodesNum: Int,
        val resourcesType: Int,
        val curriculumDesc: String,
        val author: String,
        val publisher: String,
        val imageJson: String,
)
