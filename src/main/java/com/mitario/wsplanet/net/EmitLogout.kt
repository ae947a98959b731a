/*
 * Emits a response's data unchanged; the Any? type lets a null payload reach collectors.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitLogout(response: BaseResponse<Any?>) {
    emit(response.data)
}
