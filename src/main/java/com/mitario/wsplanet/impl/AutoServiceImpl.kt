/*
 * Each method forwards its arguments unchanged: toLogin goes to LoginActivity.startPage and
 * toBuyVip goes to PurchaseVipActivity.startAct. toVideoLimit opens no page and only shows a
 * toast, so the caller gets no result back from any of the three.
 */
package com.mitario.wsplanet.impl

import android.content.Context
import com.telvoro.base.AutoServiceInterface
import com.telvoro.base.ktx.toasterShow
import com.mitario.wsplanet.ui.activity.LoginActivity
import com.mitario.wsplanet.ui.activity.PurchaseVipActivity

/**
 * base 库通过 ServiceLoader 加载的跳转服务：登录页、购买会员页、播放时长限制提示
 */
class AutoServiceImpl : AutoServiceInterface {

    override fun toLogin(context: Context, skipType: Int) {
        LoginActivity.startPage(context, skipType)
    }

    override fun toBuyVip(context: Context, placeOrderEntry: Int, entryCurriculumId: String) {
        PurchaseVipActivity.startAct(context, placeOrderEntry, entryCurriculumId)
    }

    // 没有单独的限制页面：提示今日可用时长已用完（resourceType 1 为视频，其余为音频）
    override fun toVideoLimit(context: Context, resourceType: Int) {
        toasterShow(if (resourceType == 1) "今日视频观看时长已用完" else "今日音频收听时长已用完")
    }
}
