/*
 * Sends only the string data of an exchange response to the flow collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

//兑换
suspend fun FlowCollector<String>.emitExchangeResponse(response: BaseResponse<String>) {
    emit(response.data)
}
