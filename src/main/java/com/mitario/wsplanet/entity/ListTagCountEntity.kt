/*
 * For Gson, each property is bound to the JSON key named in its @SerializedName, and the outer
 * class holds paging totals alongside one page's list.
 */
package com.mitario.wsplanet.entity

import com.google.gson.annotations.SerializedName

data class ListTagCountEntity(
        @SerializedName("currPage")
        val currPage: Int,
        @SerializedName("list")
        val list: List<DataBean>,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("totalCount")
        val totalCount: Int,
        @SerializedName("totalPage")
        val totalPage: Int
) {
    /**
     * One list entry: countNum, tagId and tagName can be reassigned, while the three Any fields
     * are untyped, so Gson fills them with its generic maps, lists, numbers or strings.
     */
    data class DataBean(
            @SerializedName("countNum")
            var countNum: String,
            @SerializedName("curriculumEntity")
            val curriculumEntity: Any,
            @SerializedName("curriculumId")
            val curriculumId: Any,
            @SerializedName("expandEntity")
            val expandEntity: Any,
            @SerializedName("tagId")
            var tagId: String,
            @SerializedName("tagName")
            var tagName: String
    )
}
