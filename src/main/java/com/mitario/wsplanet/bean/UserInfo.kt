/*
 * Immutable user profile record; dates stay as strings, while sex and login type are integer
 * codes.
 */
package com.mitario.wsplanet.bean

data class UserInfo (
    val id: String,
    val uniqueId: String,
    val memberId: String,
    val niceDate: String,
    val nickname: String,
    val headPortrait: String,
    val sex: Int,
    val birthday: String,
    val loginType: Int,
    val createTime: String
)
