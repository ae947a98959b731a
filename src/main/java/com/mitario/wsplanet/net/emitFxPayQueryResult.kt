/*
 * Forwards a response's string data, not the wrapper, to the flow collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

//获取订单状态
suspend fun FlowCollector<String>.emitFxPayQueryResult(response: BaseResponse<String>) {
    emit(response.data)
}
