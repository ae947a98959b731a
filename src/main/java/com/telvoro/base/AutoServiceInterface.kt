/*
 * Base code calls these three hooks with a Context, and AutoServiceImpl implements them by
 * starting pages or showing a toast.
 */
package com.telvoro.base

import android.content.Context

/**
 * 由 app 实现、通过 ServiceLoader 加载的跳转服务（登录、购买会员、播放限制）
 */
interface AutoServiceInterface {
    fun toLogin(context: Context, skipType: Int)

    fun toBuyVip(context: Context, placeOrderEntry: Int, entryCurriculumId: String)

    fun toVideoLimit(context: Context, resourceType: Int)
}
