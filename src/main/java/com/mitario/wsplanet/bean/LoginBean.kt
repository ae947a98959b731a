/*
 * Pairs a UserInfo with a token string; neither may be null or reassigned.
 */
package com.mitario.wsplanet.bean

data class LoginBean(
    val userInfo: UserInfo,
    val token: String
)
