/*
 * Forwards an untyped response payload unchanged to a collector that accepts any value or null.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitUserCompletedCurriculum(
    emit: FlowCollector<Any?>,
    it: BaseResponse<Any>
) {
    emit.emit(it.data)
}
