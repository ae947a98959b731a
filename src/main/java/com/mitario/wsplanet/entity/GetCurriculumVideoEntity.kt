/*
 * Holds one page of curriculum video records: four paging counters plus a list of Item9 entries,
 * each carrying video metadata and two mutable fields for selection and styled display text.
 */
package com.mitario.wsplanet.entity

import android.text.SpannableStringBuilder

/**
 * The generated equals, hashCode and copy cover the four counters and the list; nothing here
 * checks that the list size fits pageSize or that currPage stays within totalPage.
 */
data  class GetCurriculumVideoEntity(
    val totalCount: Int,
    val pageSize: Int,
    val totalPage: Int,
    val currPage: Int,
    val list: List<Item9>

) {
    /**
     * Properties typed Any are non-null and must be cast before use, and subName is the only
     * nullable one. isSelect and spannableText are the only var properties, so changing either
     * changes the item's generated equality.
     */
    data class Item9(
        val id: String,
        val videoName: String,
        val infoType: Int,
        val cpBusinessId: String,
        val cpBusinessName: Any,
        val videoCode: String,
        val videoTypeId: Int,
        val videoTypeStr: String,
        val isEpisodes: Boolean,
        val bindingSort: Any,
        val videoLength: String,
        val videoDescription: String,
        val enDescription: Any,
        val verticalPicture: Any,
        val horizontalPicture: String,
        val interactionTimePoint: Any,
        val lyricUrl: Any,
        val yhXpId: String,
        val expandField1: Any,
        val expandField1Str: Any,
        val expandField2: Any,
        val updateId: String,
        val createTime: String,
        val updateTime: String,
        val deleteTag: Int,
        val pinyin: String,
        val pinyinInitial: String,
        val subName: String?,
        val subPinyin: Any,
        val subPinyinInitial: Any,
        val searchCurriculumId: String,
        val searchCurriculumName: String,
        val nodeNames: Any,
        val isHasQuestion: Any,
        val isBindingCurriculum: Any,
        val cardUserSubmit: Any,
        val parentCurriculumInfo: Any,
        val questionBankEntities: Any,
        val playInfoVo: Any,
        var isSelect: Boolean,
        var spannableText: SpannableStringBuilder

    )
}
