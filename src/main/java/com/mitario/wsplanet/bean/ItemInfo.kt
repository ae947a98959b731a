/*
 * Groups a gallery's name and image with its question bank entries and a parent curriculum; both
 * audio fields are optional and default to null.
 */
package com.mitario.wsplanet.bean

data class ItemInfo(
    val id: String,
    val questionBankEntities: List<QuestionBankEntities>,
    val galleryName: String,
    val galleryImage: String,
    val chineseAudio: String? = null,
    val englishAudio: String? = null,
    var cardUserSubmit: Int,
    val parentCurriculumInfo: ParentCurriculumInfo
)
