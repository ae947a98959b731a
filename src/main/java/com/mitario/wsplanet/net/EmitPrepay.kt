/*
 * Forwards the PrepayBean in a BaseResponse's data to this flow's collector, suspending until it
 * is consumed.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.PrepayBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<PrepayBean>.emitPrepay(response: BaseResponse<PrepayBean>) {
    emit(response.data)
}
