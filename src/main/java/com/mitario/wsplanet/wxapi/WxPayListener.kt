package com.mitario.wsplanet.wxapi

/**
 * 微信 App 支付结果
 */
interface WxPayListener {
    fun onSucceed()

    fun onCancel()

    fun onError(msg: String?)
}
