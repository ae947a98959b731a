/*
 * Forwards the OrderPayQueryPollingBean from a BaseResponse's data to the collector; each call
 * emits exactly one value.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.telvoro.base.bean.OrderPayQueryPollingBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<OrderPayQueryPollingBean>.emitOrderPayQueryPolling(response: BaseResponse<OrderPayQueryPollingBean>) {
    emit(response.data)
}
