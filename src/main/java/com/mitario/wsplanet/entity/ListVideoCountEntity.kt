/*
 * Describes one page of a listing as Gson-mapped data classes: the outer class holds paging
 * figures and a list of entries, each entry pairs a count string and a tag with a nested
 * curriculum record, and that record carries names, prices, flags and timestamps. Gson fills each
 * property from the JSON key in its SerializedName annotation, so Kotlin names can change but the
 * annotation strings must match the payload. Nothing here validates or computes; instances are
 * plain value holders.
 */
package com.mitario.wsplanet.entity

import com.google.gson.annotations.SerializedName

/**
 * The four paging numbers are kept as the server sends them; nothing here checks that totalCount,
 * pageSize and totalPage agree, or that list holds at most pageSize entries.
 */
data class ListVideoCountEntity(
    @SerializedName("currPage") val currPage: Int,
    @SerializedName("list") val list: List<DataBean>,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("totalPage") val totalPage: Int
) {
    /**
     * Properties typed Any take whatever Gson builds for an untyped value: a JSON object becomes a
     * map, an array a list, a number a Double (so 3 reads back as 3.0), and JSON null stays null.
     * Callers must cast before use.
     */
    data class DataBean(
        @SerializedName("countNum") val countNum: String,
        @SerializedName("curriculumEntity") val curriculumEntity: CurriculumEntity,
        @SerializedName("curriculumId") val curriculumId: String,
        @SerializedName("expandEntity") val expandEntity: Any,
        @SerializedName("tagId") val tagId: String,
        @SerializedName("tagName") val tagName: Any
    ) {
        /**
         * Gson sets fields by reflection and skips Kotlin's constructor null checks, so a key
         * missing from the JSON leaves even a non-null-typed property such as name or author null.
         * Flags such as deleteTag, status and isDownloadingAllowed are plain Ints whose values
         * have no meaning fixed here.
         */
        data class CurriculumEntity(
            @SerializedName("attributeEntities") val attributeEntities: List<Any>,
            @SerializedName("author") val author: String,
            @SerializedName("authorizationEndTime") val authorizationEndTime: Any,
            @SerializedName("authorizationStartTime") val authorizationStartTime: Any,
            @SerializedName("buyNum") val buyNum: String,
            @SerializedName("channelId") val channelId: String,
            @SerializedName("chargingType") val chargingType: Int,
            @SerializedName("clickNum") val clickNum: String,
            @SerializedName("code") val code: String,
            @SerializedName("createTime") val createTime: String,
            @SerializedName("curriculumDesc") val curriculumDesc: String,
            @SerializedName("deleteTag") val deleteTag: Int,
            @SerializedName("diff") val diff: Any,
            @SerializedName("discountPrice") val discountPrice: Any,
            @SerializedName("downloadUrl") val downloadUrl: Any,
            @SerializedName("enName") val enName: Any,
            @SerializedName("englishLevelScore") val englishLevelScore: Any,
            @SerializedName("englishLevelScoreInfo") val englishLevelScoreInfo: Any,
            @SerializedName("episodesNum") val episodesNum: Int,
            @SerializedName("expandJson") val expandJson: String,
            @SerializedName("id") val id: String,
            @SerializedName("imageJson") val imageJson: String,
            @SerializedName("isDone") val isDone: Any,
            @SerializedName("isDownloadingAllowed") val isDownloadingAllowed: Int,
            @SerializedName("memberCategory") val memberCategory: Int,
            @SerializedName("memberPrice") val memberPrice: Any,
            @SerializedName("monthPrice") val monthPrice: Any,
            @SerializedName("name") val name: String,
            @SerializedName("originalPrice") val originalPrice: Any,
            @SerializedName("pictureBookCategory") val pictureBookCategory: Any,
            @SerializedName("productId") val productId: String,
            @SerializedName("productPackageId") val productPackageId: Any,
            @SerializedName("publisher") val publisher: String,
            @SerializedName("publishingHouse") val publishingHouse: Any,
            @SerializedName("resolutionRatio") val resolutionRatio: Any,
            @SerializedName("resourcesCount") val resourcesCount: Int,
            @SerializedName("resourcesType") val resourcesType: Int,
            @SerializedName("seasonPrice") val seasonPrice: Any,
            @SerializedName("semester") val semester: Any,
            @SerializedName("srcCurriculumName") val srcCurriculumName: Any,
            @SerializedName("status") val status: Int,
            @SerializedName("trialDuration") val trialDuration: Any,
            @SerializedName("updateId") val updateId: String,
            @SerializedName("updateTime") val updateTime: String,
            @SerializedName("videoTypeId") val videoTypeId: Int,
            @SerializedName("yearPrice") val yearPrice: Any,
            @SerializedName("yhXpId") val yhXpId: String
        )
    }
}
