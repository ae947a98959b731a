/*
 * Forwards the data payload of a string response to a flow collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitUserActInfoGet(emit: FlowCollector<String?>, it: BaseResponse<String>) {
    emit.emit(it.data)
}
