/*
 * Singleton holding one shared MutableResult per app event, each created once with the object and
 * typed by its payload: a WeChat user response, a background string or a Boolean flag.
 */
package com.mitario.wsplanet.event

import com.mitario.lib_dian.livedata.MutableResult
import com.mitario.wsplanet.wxapi.WxUserInfoResp

object Event {

    /**微信登录*/
    val wxLoginEnum: MutableResult<WxUserInfoResp> = MutableResult()

    /**书架背景图切换*/
    val mainBgEvent: MutableResult<String> = MutableResult()

    /**我的页面点击事件*/
    val userInfoEvent: MutableResult<Boolean> = MutableResult()

    /**购买vip刷新*/
    val buyVipEvent: MutableResult<Boolean> = MutableResult()

    /**退出登录*/
    val logoutEnum: MutableResult<Boolean> = MutableResult()

}
