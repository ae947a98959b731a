package com.mitario.wsplanet.wxapi

/**
 * 微信 sns/userinfo 的返回
 */
data class WxUserInfoResp(
    val openid: String = "",
    val nickname: String = "",
    val sex: Int = 0,
    val province: String = "",
    val city: String = "",
    val country: String = "",
    val headimgurl: String = "",
    val privilege: List<String> = emptyList(),
    val unionid: String = "",
)
