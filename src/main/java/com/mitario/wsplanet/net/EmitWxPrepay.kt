/*
 * Emits the WxPrepayEntity payload of a response to a flow collector, with nothing else from the
 * response.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.WxPrepayEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitWxPrepay(emit: FlowCollector<WxPrepayEntity?>, it: BaseResponse<WxPrepayEntity>) {
    emit.emit(it.data)
}
