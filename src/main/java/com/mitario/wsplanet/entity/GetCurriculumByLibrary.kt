/*
 * Describes one page of a curriculum listing decoded from JSON by Gson. The outer class carries
 * the paging counters and the page's entries. Each nested Item0 holds one entry, with fields keyed
 * by the JSON names in their SerializedName annotations, plus two properties without JSON names
 * that the app sets itself.
 */
package com.mitario.wsplanet.entity

import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName

/**
 * currPage, pageSize, totalCount and totalPage are kept as sent, and nothing here checks that they
 * agree with each other or with the size of list.
 */
data class GetCurriculumByLibrary(
    @SerializedName("currPage")
    val currPage: Int,
    @SerializedName("list")
    val list: List<Item0>,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("totalPage")
    val totalPage: Int
) {
    /**
     * Fields typed Any receive whatever Gson builds for their JSON value, so readers must check
     * the type. isSelect and spannableText are the only var properties, so an entry can be marked
     * or restyled in place.
     */
    data class Item0(
        @SerializedName("channelName")
        val channelName: String,
        @SerializedName("chargingType")
        val chargingType: Int,
        @SerializedName("chargingTypeStr")
        val chargingTypeStr: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("createTime")
        val createTime: String,
        @SerializedName("curriculumDesc")
        val curriculumDesc: String,
        @SerializedName("curriculumId")
        val curriculumId: String,
        @SerializedName("expandJson")
        val expandJson: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("imageJson")
        val imageJson: String,
        @SerializedName("isUserHistory")
        val isUserHistory: Any,
        @SerializedName("name")
        val name: String,
        @SerializedName("pinyin")
        val pinyin: String,
        @SerializedName("pinyinInitial")
        val pinyinInitial: String,
        @SerializedName("productName")
        val productName: String,
        @SerializedName("publisher")
        val publisher: String,
        @SerializedName("resourcesType")
        val resourcesType: Int,
        @SerializedName("resourcesTypeStr")
        val resourcesTypeStr: String,
        @SerializedName("searchId")
        val searchId: String,
        @SerializedName("subName")
        val subName: String?,
        @SerializedName("subPinyin")
        val subPinyin: Any,
        @SerializedName("subPinyinInitial")
        val subPinyinInitial: Any,
        @SerializedName("videoTypeId")
        val videoTypeId: Int,
        @SerializedName("videoTypeIdStr")
        val videoTypeIdStr: String,
        var isSelect: Boolean = false,
        var spannableText: SpannableStringBuilder
    )
}
