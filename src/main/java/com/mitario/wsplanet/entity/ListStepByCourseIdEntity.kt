/*
 * Maps one paged JSON response into Kotlin objects with Gson, where each `@SerializedName` ties a
 * property to its exact JSON key, so renaming a property is safe but changing a key string is not.
 * Data flows one way: the outer page object holds a list of `Bean` steps, and each step nests a
 * `CurriculumEntity`, a `ThreeModelEntity` and an imported `QuestionBankEntity`. No type here has
 * methods beyond those generated for data classes, so the values are read exactly as sent.
 * Properties typed `Any` take whatever Gson builds for the JSON value: a `Double` for a number, so
 * 5 arrives as 5.0, a `String`, a `List`, or a `LinkedTreeMap` for an object.
 */
package com.mitario.wsplanet.entity

import com.google.gson.annotations.SerializedName
import com.mitario.wsplanet.bean.QuestionBankEntity

/**
 * Carries the paging fields `currPage`, `pageSize`, `totalCount` and `totalPage` unchanged, and
 * nothing here recomputes one from another. For example, `totalCount` 45 with `pageSize` 10 is not
 * checked against `totalPage`. Gson can build these classes without running the Kotlin
 * constructor. When a key is absent or null, a property such as `list` can therefore hold null
 * despite its non-null type, and reading it then throws.
 */
data class ListStepByCourseIdEntity(
    @SerializedName("currPage")
    val currPage: Int,
    @SerializedName("list")
    val list: List<Bean>,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("totalPage")
    val totalPage: Int
) {
    /**
     * Pairs numeric codes with text forms, `stepStage` with `stepStageStr` and `stepType` with
     * `stepTypeStr`. Both halves are stored as sent, and nothing here keeps them consistent.
     * `imageJson` and `stepValue` are plain `String`s, so any structured text inside them stays
     * unparsed until other code parses it. `videoAndPlayAddrVo` is `Any`, so a caller must check
     * its runtime type, for example a `LinkedTreeMap` or null, before casting.
     */
    data class Bean(
        @SerializedName("createTime")
        val createTime: String,
        @SerializedName("curriculumEntity")
        val curriculumEntity: CurriculumEntity,
        @SerializedName("deleteTag")
        val deleteTag: Int,
        @SerializedName("id")
        val id: String,
        @SerializedName("imageJson")
        val imageJson: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("questionBankEntity")
        val questionBankEntity: QuestionBankEntity,
        @SerializedName("remark")
        val remark: String,
        @SerializedName("stepStage")
        val stepStage: Int,
        @SerializedName("stepStageStr")
        val stepStageStr: String,
        @SerializedName("stepType")
        val stepType: Int,
        @SerializedName("stepTypeStr")
        val stepTypeStr: String,
        @SerializedName("stepValue")
        val stepValue: String,
        @SerializedName("threeModelEntity")
        val threeModelEntity: ThreeModelEntity,
        @SerializedName("updateId")
        val updateId: String,
        @SerializedName("updateTime")
        val updateTime: String,
        @SerializedName("videoAndPlayAddrVo")
        val videoAndPlayAddrVo: Any
    ) {
        /**
         * Most pricing, authorization and descriptive fields are `Any`, so a JSON number such as
         * 30 in `discountPrice` arrives as the `Double` 30.0 rather than an `Int`. Counts such as
         * `buyNum` and `clickNum` are `String`s, while `resourcesCount` is an `Int`, so arithmetic
         * on the former needs a conversion first. `attributeEntities` is a list whose elements are
         * untyped maps or primitives.
         */
        data class CurriculumEntity(
            @SerializedName("attributeEntities")
            val attributeEntities: List<Any>,
            @SerializedName("author")
            val author: Any,
            @SerializedName("authorizationEndTime")
            val authorizationEndTime: Any,
            @SerializedName("authorizationStartTime")
            val authorizationStartTime: Any,
            @SerializedName("buyNum")
            val buyNum: String,
            @SerializedName("channelId")
            val channelId: String,
            @SerializedName("chargingType")
            val chargingType: Int,
            @SerializedName("clickNum")
            val clickNum: String,
            @SerializedName("code")
            val code: String,
            @SerializedName("createTime")
            val createTime: String,
            @SerializedName("curriculumDesc")
            val curriculumDesc: Any,
            @SerializedName("deleteTag")
            val deleteTag: Int,
            @SerializedName("diff")
            val diff: Any,
            @SerializedName("discountPrice")
            val discountPrice: Any,
            @SerializedName("downloadUrl")
            val downloadUrl: Any,
            @SerializedName("enName")
            val enName: Any,
            @SerializedName("englishLevelScore")
            val englishLevelScore: Any,
            @SerializedName("englishLevelScoreInfo")
            val englishLevelScoreInfo: Any,
            @SerializedName("episodesNum")
            val episodesNum: Any,
            @SerializedName("expandJson")
            val expandJson: Any,
            @SerializedName("id")
            val id: String,
            @SerializedName("imageJson")
            val imageJson: String,
            @SerializedName("isDone")
            val isDone: Any,
            @SerializedName("isDownloadingAllowed")
            val isDownloadingAllowed: Any,
            @SerializedName("memberCategory")
            val memberCategory: Int,
            @SerializedName("memberPrice")
            val memberPrice: Any,
            @SerializedName("monthPrice")
            val monthPrice: Any,
            @SerializedName("name")
            val name: String,
            @SerializedName("originalPrice")
            val originalPrice: Any,
            @SerializedName("pictureBookCategory")
            val pictureBookCategory: Any,
            @SerializedName("productId")
            val productId: String,
            @SerializedName("productPackageId")
            val productPackageId: Any,
            @SerializedName("publisher")
            val publisher: String,
            @SerializedName("publishingHouse")
            val publishingHouse: Any,
            @SerializedName("resolutionRatio")
            val resolutionRatio: Any,
            @SerializedName("resourcesCount")
            val resourcesCount: Int,
            @SerializedName("resourcesType")
            val resourcesType: Int,
            @SerializedName("seasonPrice")
            val seasonPrice: Any,
            @SerializedName("semester")
            val semester: Any,
            @SerializedName("srcCurriculumName")
            val srcCurriculumName: String,
            @SerializedName("status")
            val status: Int,
            @SerializedName("trialDuration")
            val trialDuration: Any,
            @SerializedName("updateId")
            val updateId: String,
            @SerializedName("updateTime")
            val updateTime: String,
            @SerializedName("videoTypeId")
            val videoTypeId: Int,
            @SerializedName("yearPrice")
            val yearPrice: Any,
            @SerializedName("yhXpId")
            val yhXpId: Any
        )

        /**
         * Holds separate `androidThreeModel` and `iosThreeModel` strings side by side, and nothing
         * here picks between them. `questionBankEntities` and `videoInfoEntities` are `Any` rather
         * than typed lists, so iterating them requires a cast that fails if the JSON holds an
         * object or null.
         */
        data class ThreeModelEntity(
            @SerializedName("androidThreeModel")
            val androidThreeModel: String,
            @SerializedName("createTime")
            val createTime: String,
            @SerializedName("curriculumId")
            val curriculumId: Any,
            @SerializedName("curriculumName")
            val curriculumName: Any,
            @SerializedName("deleteTag")
            val deleteTag: Int,
            @SerializedName("galleryId")
            val galleryId: Any,
            @SerializedName("galleryName")
            val galleryName: Any,
            @SerializedName("id")
            val id: String,
            @SerializedName("iosThreeModel")
            val iosThreeModel: String,
            @SerializedName("modelDesc")
            val modelDesc: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("questionBankEntities")
            val questionBankEntities: Any,
            @SerializedName("questionIds")
            val questionIds: Any,
            @SerializedName("tagSort")
            val tagSort: Any,
            @SerializedName("twoImgJson")
            val twoImgJson: String,
            @SerializedName("twoModel")
            val twoModel: String,
            @SerializedName("updateId")
            val updateId: String,
            @SerializedName("updateTime")
            val updateTime: String,
            @SerializedName("videoInfoEntities")
            val videoInfoEntities: Any
        )
    }
}
