/*
 * Emits the string in a visitor id response's data field as one flow value.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitVisitorId(data: BaseResponse<String>) {
    emit(data.data)
}
