/*
 * Emits only the string data field of a user info response into the flow.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitInfoByUserResult(response: BaseResponse<String>) {
    emit(response.data)
}
