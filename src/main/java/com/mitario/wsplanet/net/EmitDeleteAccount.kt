/*
 * Emits the untyped result of an account deletion response into a flow collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitDeleteAccount(
    collector: FlowCollector<Any?>,
    response: BaseResponse<Any?>
) {
    collector.emit(response.data)
}
