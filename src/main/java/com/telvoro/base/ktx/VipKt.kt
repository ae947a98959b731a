/*
 * Gates login-only and paid features. Each check reads local state (the "login_type" preference,
 * Constant.isVip, stored play-time limits). When access is denied, it routes the user through the
 * first ServiceLoader-found AutoServiceInterface to login, VIP purchase or a play-limit page.
 */
package com.telvoro.base.ktx

import android.content.Context

import com.blankj.utilcode.util.SPStaticUtils
import com.telvoro.base.AutoServiceInterface
import com.telvoro.base.constant.Constant

import java.util.ServiceLoader

/**
 *@description 已登录且非vip时跳转到vip购买页面
 *@param placeOrderEntry ：下单入口
 *@param entryCurriculumId：下单时课程id
 */
fun Context.isVip(placeOrderEntry: Int=1, entryCurriculumId: String="") : Boolean {
    // A logged-out user is sent to login with skip type 4 and gets false. Only a logged-in non-VIP
    // user is sent to purchase.
    if (isLogin(4)) {
        return if (Constant.isVip()) {
            true
        } else {
            val serviceLoader = ServiceLoader.load(AutoServiceInterface::class.java)
            val autoServiceInterface = serviceLoader.toList()[0]
            autoServiceInterface.toBuyVip(this,placeOrderEntry,entryCurriculumId)
            false
        }
    }else{
        return false
    }
}

/**
 * 非vip、chargingType 为 3 且 episodesNum 小于 1 时不可观看，已登录则跳转到vip购买页面
 */
fun Context.isEpisode(chargingType: Int, episodesNum: Int ,placeOrderEntry: Int=1, entryCurriculumId: String="") : Boolean {
        // Any one condition grants access: VIP, a chargingType other than 3, or episodesNum of at
        // least 1. For example, a non-VIP with chargingType 3 and episodesNum 0 is denied.
        return     if (Constant.isVip() || chargingType != 3 || episodesNum >= 1) {
            true
        } else {
            // isLogin opens the login page itself when logged out, so a denied user sees either
            // login (skip type 4) or purchase, never both.
            if (isLogin(4)) {
                val serviceLoader = ServiceLoader.load(AutoServiceInterface::class.java)
                val autoServiceInterface = serviceLoader.toList()[0]
                autoServiceInterface.toBuyVip(this,placeOrderEntry,entryCurriculumId)
            }
            false
        }
}

/**
 * 未登录时跳转登录页，skipType 传给登录页
 */
fun Context.isLogin(skipType: Int=1): Boolean {
    // Only a stored login_type of exactly 1 counts as logged in. Any other value, including a
    // missing key, leads to login.
    return if (SPStaticUtils.getInt("login_type") == 1) {
        true
    } else {
        val serviceLoader = ServiceLoader.load(AutoServiceInterface::class.java)
        val autoServiceInterface = serviceLoader.toList()[0]
        autoServiceInterface.toLogin(this, skipType)
        false
    }
}

// 以接收者为首个参数的调用形式（isLogin(ctx)、isVip(ctx, ..)、isEpisode(ctx, ..)）
@JvmName("isLoginOf")
fun isLogin(context: Context, skipType: Int = 1) = context.isLogin(skipType)
@JvmName("isVipOf")
fun isVip(context: Context, placeOrderEntry: Int = 1, entryCurriculumId: String = "") = context.isVip(placeOrderEntry, entryCurriculumId)
@JvmName("isEpisodeOf")
fun isEpisode(context: Context, chargingType: Int, episodesNum: Int, placeOrderEntry: Int = 1, entryCurriculumId: String = "") =
    context.isEpisode(chargingType, episodesNum, placeOrderEntry, entryCurriculumId)

/**
 * 播放时长限制
 */
fun Context.isPlayLimit(todayPlayTime: Int, resourceType: Int): Boolean {
    // resourceType 1 reads the video limit and any other value reads the audio limit. The stored
    // value is multiplied by 60 before it is compared with todayPlayTime, so a stored 30 gives a
    // limit of 1800.
    val limit = if (resourceType == 1){
        SPStaticUtils.getInt("usable_video_play_time",0)*60
    }else{
        SPStaticUtils.getInt("usable_audio_play_time",0)*60
    }

    // A limit of 0, which is also the result for a missing key, means no limit. At or above the
    // limit, the limit page opens and true is returned.
    return if (limit!=0 && todayPlayTime >= limit){
        val serviceLoader = ServiceLoader.load(AutoServiceInterface::class.java)
        val autoServiceInterface = serviceLoader.toList()[0]
        autoServiceInterface.toVideoLimit(this,resourceType)
        true
    }else{
        false
    }
}
