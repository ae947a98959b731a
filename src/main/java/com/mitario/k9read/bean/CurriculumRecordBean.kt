/*
 * Immutable record holding a required subset of CurriculumInfo's fields.
 */
package com.mitario.k9read.bean

data class CurriculumRecordBean (
        val id: String,
        val name: String,
        val imageJson: String,
        val resourcesType: Int,
        val curriculumDesc: String
)
