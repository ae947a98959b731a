/*
 * Creates a WeChat API for the request's appId. A missing WeChat client is reported through
 * listener.onError; otherwise the app is registered and the request is sent. toPay calls only
 * onError, so success and cancel are not reported here.
 */
package com.mitario.wsplanet.wxapi

import android.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信 App 支付：把 PayReq 交给微信客户端；没有安装微信时直接报错
 */
object WxPayHelper {

    fun toPay(activity: Activity, payReq: PayReq, listener: WxPayListener) {
        val api = WXAPIFactory.createWXAPI(activity, payReq.appId)
        if (!api.isWXAppInstalled) {
            listener.onError("未安装微信")
            return
        }
        api.registerApp(payReq.appId)
        api.sendReq(payReq)
    }
}
