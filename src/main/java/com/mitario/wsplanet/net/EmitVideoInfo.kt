/*
 * Hands a response's VideoInfoEntity payload to a flow collector; only the data field is
 * forwarded.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.VideoInfoEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitVideoInfo(emit: FlowCollector<VideoInfoEntity?>, it: BaseResponse<VideoInfoEntity>) {
    emit.emit(it.data)
}
