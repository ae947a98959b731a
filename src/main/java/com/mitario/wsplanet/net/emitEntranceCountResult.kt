/*
 * Emits the string payload of a response into the flow, leaving the wrapper behind.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

//获取指定入口位点击的人数
suspend fun FlowCollector<String>.emitEntranceCountResult(response: BaseResponse<String>) {
    emit(response.data)
}
