package com.mitario.wsplanet.bean

import com.google.gson.annotations.SerializedName

/**
 * 微信 App 支付预下单返回，字段即 PayReq 所需参数
 */
data class WXPayResp(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    @SerializedName("package") val packageX: String,
    val sign: String,
    val signType: String?
)
