/*
 * Emits only the string data of a check response into the flow.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitCheckResult(response: BaseResponse<String>) {
    emit(response.data)
}
