/*
 * Emits the nullable String data of a BaseResponse, so a null value passes downstream as is.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String?>.emitOrderPayQuery(response: BaseResponse<String?>) {
    emit(response.data)
}
