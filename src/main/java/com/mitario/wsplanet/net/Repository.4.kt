package com.mitario.wsplanet.net

import com.telvoro.base.bean.OrderPayQueryPollingBean
import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import com.mitario.wsplanet.bean.WXPayResp
import com.mitario.wsplanet.entity.ActivityEntity
import com.mitario.wsplanet.entity.WxPrepayEntity
import kotlinx.coroutines.flow.Flow

// Suspend network calls that return result flows for payment, prepay, order query and activity info.
class Repository : BaseRepository() {

    suspend fun wxPrepay(
        channel: String, orderCode: String, productDescription: String, openId: String, appId: String
    ): Flow<WxPrepayEntity> = request {
        // All five arguments are Strings, so they are passed by name; a swapped pair would still
        // compile.
        mApiService.wxPrepay(
            channel = channel,
            orderCode = orderCode,
            productDescription = productDescription,
            openId = openId,
            appId = appId
        ).apply {
            // Data reaches the flow only if responseCodeExceptionHandler runs this block, a
            // decision it makes from code and msg.
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    suspend fun prepay(channel: String, orderCode: String, appId: String): Flow<WXPayResp> = request {
        mApiService.prepay(channel, orderCode, appId).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * Because the defaulted channel comes before orderCode, callers that rely on the default must
     * pass orderCode by name.
     */
    suspend fun orderPayQueryPolling(
        channel: String = "WXPAY_NATIVE_YY", orderCode: String
    ): Flow<OrderPayQueryPollingBean> = request {
        mApiService.orderPayQueryPolling(channel, orderCode).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    suspend fun orderPayQuery(channel: String, orderCode: String): Flow<String> = request {
        mApiService.orderPayQuery(channel, orderCode).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    suspend fun fxPayQuery(orderCode: String, appPkgName: String): Flow<String> = request {
        mApiService.fxPayQuery(orderCode, appPkgName).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    suspend fun activityInfo(activityId: Long): Flow<ActivityEntity> = request {
        mApiService.activityInfo(activityId).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

}
