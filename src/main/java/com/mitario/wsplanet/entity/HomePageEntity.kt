/*
 * Describes, for Gson, the JSON shape of one page response: a page record with its own metadata
 * and an optional list of nested Tiled element records. Each server field is bound to its JSON key
 * by @SerializedName. Fields typed Any hold whatever value Gson builds for that key, such as a
 * map, list, number or string, so code that reads them must check the runtime type first. Tiled
 * also carries mutable properties without @SerializedName, which Gson matches by their property
 * names and which can be changed after parsing.
 */
package com.mitario.wsplanet.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson creates these objects by reflection, so a key missing from the JSON leaves its field null,
 * or 0 for an Int, even where the Kotlin type is non-null. tiledList is the only field here
 * declared nullable, and a response without that key yields null rather than an empty list.
 */
data class HomePageEntity(
    @SerializedName("channelName") val channelName: String,
    @SerializedName("expandList") val expandList: Any,
    @SerializedName("id") val id: String,
    @SerializedName("imageJson") val imageJson: String,
    @SerializedName("isShowTheTitle") val isShowTheTitle: Int,
    @SerializedName("isShowTheTitleStr") val isShowTheTitleStr: String,
    @SerializedName("layerType") val layerType: Any,
    @SerializedName("pageAbbreviation") val pageAbbreviation: String,
    @SerializedName("pageAlias") val pageAlias: String,
    @SerializedName("pageCode") val pageCode: String,
    @SerializedName("pageType") val pageType: String,
    @SerializedName("pageTypeId") val pageTypeId: Int,
    @SerializedName("pagesList") val pagesList: Any,
    @SerializedName("productName") val productName: String,
    @SerializedName("rotationList") val rotationList: Any,
    @SerializedName("tiledList") val tiledList: List<Tiled>?,
    @SerializedName("videosList") val videosList: Any
) {
    /**
     * The last six properties are vars, and like every constructor property they take part in
     * equals and hashCode. Changing downProcess or a flag on an instance held in a hash-based
     * collection therefore breaks its lookup, and two elements with identical server data stop
     * comparing equal once their flags differ. Only coverUrl has a default, null, so code that
     * builds an instance directly must pass the other five vars.
     */
    data class Tiled(
        @SerializedName("apkStorageEntity") val apkStorageEntity: Any,
        @SerializedName("channelId") val channelId: String,
        @SerializedName("col") val col: Any,
        @SerializedName("collectionEntity") val collectionEntity: Any,
        @SerializedName("curriculumPageVo") val curriculumPageVo: Any,
        @SerializedName("elementAlias") val elementAlias: String,
        @SerializedName("elementChannelName") val elementChannelName: Any,
        @SerializedName("elementCode") val elementCode: String,
        @SerializedName("elementDescription") val elementDescription: String,
        @SerializedName("elementId") val elementId: String,
        @SerializedName("elementName") val elementName: String,
        @SerializedName("elementProductName") val elementProductName: Any,
        @SerializedName("elementType") val elementType: String,
        @SerializedName("elementTypeId") val elementTypeId: Int,
        @SerializedName("elementValue") val elementValue: String,
        @SerializedName("embeddedAppsEntity") val embeddedAppsEntity: Any,
        @SerializedName("id") val id: String,
        @SerializedName("imageJson") val imageJson: String,
        @SerializedName("karaokeEntity") val karaokeEntity: Any,
        @SerializedName("pageAbbreviation") val pageAbbreviation: Any,
        @SerializedName("pageAlias") val pageAlias: Any,
        @SerializedName("pageChannelName") val pageChannelName: Any,
        @SerializedName("pageCode") val pageCode: Any,
        @SerializedName("pageId") val pageId: String,
        @SerializedName("pageProductName") val pageProductName: Any,
        @SerializedName("pageVo") val pageVo: Any,
        @SerializedName("pictureBookLangCategory") val pictureBookLangCategory: Any,
        @SerializedName("pictureBookLangCategoryStr") val pictureBookLangCategoryStr: Any,
        @SerializedName("relationCurriculumNums") val relationCurriculumNums: Any,
        @SerializedName("row") val row: Any,
        @SerializedName("sizeX") val sizeX: Any,
        @SerializedName("sizeY") val sizeY: Any,
        @SerializedName("sort") val sort: Int,
        @SerializedName("subarea") val subarea: String,
        @SerializedName("templatePicture") val templatePicture: Any,
        @SerializedName("thirdPartyAppsEntity") val thirdPartyAppsEntity: Any,
        @SerializedName("versionCode") val versionCode: String,
        @SerializedName("videoInfoPageVo") val videoInfoPageVo: Any,
        var downProcess: Int,
        var isDownCompleted: Boolean,
        var isDownLoading: Boolean,
        var isDownStarted: Boolean,
        var isSelect: Boolean,
        var coverUrl: String? = null
    )
}
