/*
 * Holds the JSON shape of a home page as a tree of Gson-mapped data classes: a page record carries
 * its tiles in tiledList, and a tile may carry a curriculum record in curriculumPageVo. Each
 * @SerializedName binds a property to the JSON key with that exact spelling, so renaming a Kotlin
 * property keeps the mapping, but editing the string changes which key is read. Every property is
 * a val, so an instance keeps the values Gson set. Nothing here transforms data beyond the methods
 * Kotlin generates for data classes.
 */
package com.mitario.wsplanet.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling its constructor, because not every parameter has a
 * default. That means Kotlin's non-null checks and the null default on layerType never run, and a
 * key missing from the JSON leaves its property null whatever its declared type. Properties typed
 * Any take whatever JSON sits there, which Gson turns into a map, list, string, boolean, Double or
 * null, so a number such as 3 in expandList arrives as 3.0. The generated equals compares all
 * fields, the Any ones included.
 */
data class HomePagesEntity(
    @SerializedName("channelName")
    val channelName: String,
    @SerializedName("expandList")
    val expandList: Any,
    @SerializedName("id")
    val id: String,
    @SerializedName("imageJson")
    val imageJson: String,
    @SerializedName("isShowTheTitle")
    val isShowTheTitle: Int,
    @SerializedName("isShowTheTitleStr")
    val isShowTheTitleStr: String,
    @SerializedName("layerType")
    val layerType: Int? = null,
    @SerializedName("pageAbbreviation")
    val pageAbbreviation: String,
    @SerializedName("pageAlias")
    val pageAlias: String,
    @SerializedName("pageCode")
    val pageCode: String,
    @SerializedName("pageType")
    val pageType: String,
    @SerializedName("pageTypeId")
    val pageTypeId: Int,
    @SerializedName("pagesList")
    val pagesList: Any,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("rotationList")
    val rotationList: Any,
    @SerializedName("tiledList")
    val tiledList: List<Tiled>,
    @SerializedName("videosList")
    val videosList: Any
) {
    /**
     * Gson reads each element of tiledList as this type, taking the element type from the
     * List<Tiled> declaration. curriculumPageVo is the only field here typed as a nested class,
     * and it is null when its key is absent or holds JSON null. The null defaults on sizeX and
     * sizeY apply only when a Tiled is built in Kotlin. From JSON these fields are null when
     * missing and Int otherwise, and a fractional value there, such as 1.5, makes Gson fail with a
     * parse error rather than round.
     */
    data class Tiled(
        @SerializedName("apkStorageEntity")
        val apkStorageEntity: Any,
        @SerializedName("channelId")
        val channelId: String,
        @SerializedName("col")
        val col: Any,
        @SerializedName("collectionEntity")
        val collectionEntity: Any,
        @SerializedName("curriculumPageVo")
        val curriculumPageVo: CurriculumPageVo?,
        @SerializedName("elementAlias")
        val elementAlias: String,
        @SerializedName("elementChannelName")
        val elementChannelName: Any,
        @SerializedName("elementCode")
        val elementCode: String,
        @SerializedName("elementDescription")
        val elementDescription: String,
        @SerializedName("elementId")
        val elementId: String,
        @SerializedName("elementName")
        val elementName: String,
        @SerializedName("elementProductName")
        val elementProductName: Any,
        @SerializedName("elementType")
        val elementType: String,
        @SerializedName("elementTypeId")
        val elementTypeId: Int,
        @SerializedName("elementValue")
        val elementValue: String,
        @SerializedName("embeddedAppsEntity")
        val embeddedAppsEntity: Any,
        @SerializedName("id")
        val id: String,
        @SerializedName("imageJson")
        val imageJson: String,
        @SerializedName("karaokeEntity")
        val karaokeEntity: Any,
        @SerializedName("pageAbbreviation")
        val pageAbbreviation: Any,
        @SerializedName("pageAlias")
        val pageAlias: Any,
        @SerializedName("pageChannelName")
        val pageChannelName: Any,
        @SerializedName("pageCode")
        val pageCode: Any,
        @SerializedName("pageId")
        val pageId: String,
        @SerializedName("pageProductName")
        val pageProductName: Any,
        @SerializedName("pageVo")
        val pageVo: Any,
        @SerializedName("pictureBookLangCategory")
        val pictureBookLangCategory: Any,
        @SerializedName("pictureBookLangCategoryStr")
        val pictureBookLangCategoryStr: Any,
        @SerializedName("relationCurriculumNums")
        val relationCurriculumNums: Any,
        @SerializedName("row")
        val row: Any,
        @SerializedName("sizeX")
        val sizeX: Int? = null,
        @SerializedName("sizeY")
        val sizeY: Int? = null,
        @SerializedName("sort")
        val sort: Int,
        @SerializedName("subarea")
        val subarea: String,
        @SerializedName("templatePicture")
        val templatePicture: String,
        @SerializedName("thirdPartyAppsEntity")
        val thirdPartyAppsEntity: Any,
        @SerializedName("versionCode")
        val versionCode: String,
        @SerializedName("videoInfoPageVo")
        val videoInfoPageVo: Any
    ) {
        // Holds the curriculum details attached to a tile. Prices are Double, so a JSON value such
        // as 19.9 keeps its fraction, while counts such as buyNum and clickNum are String. Gson
        // also accepts a bare JSON number for a String field and stores its text, so 120 becomes
        // "120". Int fields such as chargingType, memberCategory and status keep the raw number,
        // and no code here maps them to meanings.
        data class CurriculumPageVo(
            @SerializedName("author")
            val author: String,
            @SerializedName("authorizationEndTime")
            val authorizationEndTime: String,
            @SerializedName("authorizationStartTime")
            val authorizationStartTime: String,
            @SerializedName("buyNum")
            val buyNum: String,
            @SerializedName("chargingType")
            val chargingType: Int,
            @SerializedName("clickNum")
            val clickNum: String,
            @SerializedName("code")
            val code: String,
            @SerializedName("curriculumDesc")
            val curriculumDesc: String,
            @SerializedName("diff")
            val diff: Any,
            @SerializedName("discountPrice")
            val discountPrice: Double,
            @SerializedName("downloadUrl")
            val downloadUrl: String,
            @SerializedName("enName")
            val enName: String,
            @SerializedName("episodesNum")
            val episodesNum: Int,
            @SerializedName("expandJson")
            val expandJson: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("imageJson")
            val imageJson: String,
            @SerializedName("isDone")
            val isDone: Any,
            @SerializedName("isDownloadingAllowed")
            val isDownloadingAllowed: Int,
            @SerializedName("memberCategory")
            val memberCategory: Int,
            @SerializedName("memberPrice")
            val memberPrice: Double,
            @SerializedName("monthPrice")
            val monthPrice: Double,
            @SerializedName("name")
            val name: String,
            @SerializedName("originalPrice")
            val originalPrice: Double,
            @SerializedName("pictureBookCategory")
            val pictureBookCategory: Any,
            @SerializedName("productPackageId")
            val productPackageId: String,
            @SerializedName("publisher")
            val publisher: String,
            @SerializedName("publishingHouse")
            val publishingHouse: String,
            @SerializedName("resolutionRatio")
            val resolutionRatio: Any,
            @SerializedName("resourcesCount")
            val resourcesCount: Int,
            @SerializedName("resourcesType")
            val resourcesType: Int,
            @SerializedName("seasonPrice")
            val seasonPrice: Double,
            @SerializedName("semester")
            val semester: Any,
            @SerializedName("srcCurriculumName")
            val srcCurriculumName: Any,
            @SerializedName("status")
            val status: Int,
            @SerializedName("trialDuration")
            val trialDuration: Any,
            @SerializedName("videoTypeId")
            val videoTypeId: Int,
            @SerializedName("yearPrice")
            val yearPrice: Double,
            @SerializedName("yhXpId")
            val yhXpId: String
        )
    }
}
