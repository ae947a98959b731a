/*
 * Holds up to eight answer options that Gson reads from JSON keys "A" to "H"; a key missing from
 * the JSON leaves its field null.
 */
package com.mitario.wsplanet.bean

import com.google.gson.annotations.SerializedName

data class AnswerBean(
    @SerializedName("A") val a: String?,
    @SerializedName("B") val b: String?,
    @SerializedName("C") val c: String?,
    @SerializedName("D") val d: String?,
    @SerializedName("E") val e: String?,
    @SerializedName("F") val f: String?,
    @SerializedName("G") val g: String?,
    @SerializedName("H") val h: String?
)
