/*
 * Immutable record for one question; options and images stay as raw JSON strings, and answers also
 * come as nested lists.
 */
package com.mitario.wsplanet.bean

/**
 * Every media address and help text may be null; the other fields are required.
 */
data class QuestionBankEntity(
    val id: String,
    val type: Int,
    val typeStr: String,
    val optionJson:String,
    val answer:String,
    val answerJSONArray:List<List<String>>,
    val addrVo:VideoAndPlayAddrVo?,
    val galleryImage:String?,
    val helpStr:String?,
    val helpAddrVo:VideoAndPlayAddrVo?,
    val bgHelpVideoId:String,
    val bgHelpAddrVo:VideoAndPlayAddrVo?,
    val characterType :Int,
    val imageJson:String,
)
