/*
 * Gson fills these nested data classes from a course-summary JSON object, matching each property
 * to the key named in its @SerializedName. The top level carries identifiers and timestamps as
 * strings, plus two stat groups, infoObj and maxInfoObj, each split into stage 1 and stage 3. Gson
 * builds objects by reflection and skips Kotlin's null checks, so a key missing from the JSON
 * leaves even a non-null property holding null.
 */
package com.mitario.wsplanet.entity

import com.google.gson.annotations.SerializedName

data class GetCourseSummaryEntity(
    @SerializedName("courseId")
    val courseId: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("infoJson")
    val infoJson: String,
    @SerializedName("infoObj")
    val infoObj: InfoObj,
    @SerializedName("isDone")
    val isDone: Int,
    @SerializedName("maxInfoJson")
    val maxInfoJson: String,
    @SerializedName("maxInfoObj")
    val maxInfoObj: MaxInfoObj,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("userId")
    val userId: String
) {
    data class InfoObj(
        @SerializedName("stepStage-1")
        val stepStage1: StepStage1,
        @SerializedName("stepStage-3")
        val stepStage3: StepStage3
    ) {
        data class StepStage1(
            @SerializedName("accuracy")
            val accuracy: Double,
            @SerializedName("answeringDuration")
            val answeringDuration: Int,
            @SerializedName("doneStepStage")
            val doneStepStage: Int,
            @SerializedName("successNum")
            val successNum: Int,
            @SerializedName("totalNum")
            val totalNum: Int
        )

        /**
         * Here accuracy is an Int, unlike stage 1's Double, so the JSON must hold a whole number;
         * Gson rejects a value such as 0.5.
         */
        data class StepStage3(
            @SerializedName("accuracy")
            val accuracy: Int,
            @SerializedName("answeringDuration")
            val answeringDuration: Int,
            @SerializedName("doneStepStage")
            val doneStepStage: Int,
            @SerializedName("successNum")
            val successNum: Int,
            @SerializedName("totalNum")
            val totalNum: Int
        )
    }

    /**
     * Both stages are nullable here, so a summary lacking a stage's maximum stats reads as null
     * rather than failing.
     */
    data class MaxInfoObj(
        @SerializedName("stepStage-1")
        val stepStage1: StepStage1?,
        @SerializedName("stepStage-3")
        val stepStage3: StepStage3?
    ) {
        /**
         * These nested types have the same shape as InfoObj's but are separate classes, so values
         * cannot be passed between the two without copying fields.
         */
        data class StepStage1(
            @SerializedName("accuracy")
            val accuracy: Double,
            @SerializedName("answeringDuration")
            val answeringDuration: Int,
            @SerializedName("doneStepStage")
            val doneStepStage: Int,
            @SerializedName("successNum")
            val successNum: Int,
            @SerializedName("totalNum")
            val totalNum: Int
        )

        data class StepStage3(
            @SerializedName("accuracy")
            val accuracy: Int,
            @SerializedName("answeringDuration")
            val answeringDuration: Int,
            @SerializedName("doneStepStage")
            val doneStepStage: Int,
            @SerializedName("successNum")
            val successNum: Int,
            @SerializedName("totalNum")
            val totalNum: Int
        )
    }
}
