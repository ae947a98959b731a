/*
 * Forwards a string response payload to a collector, suspending until the emit returns.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitVideoLookTime(emit: FlowCollector<String?>, it: BaseResponse<String>) {
    emit.emit(it.data)
}
