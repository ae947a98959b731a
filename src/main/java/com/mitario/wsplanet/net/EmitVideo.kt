/*
 * Emits the string in a video response's data field as one flow value.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitVideo(data: BaseResponse<String>) {
    emit(data.data)
}
