/*
 * Passes the data field of an activity response on to a flow collector, dropping the wrapper.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.ActivityEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发射活动信息数据。
 */
internal suspend fun emitActivityInfo(
    collector: FlowCollector<ActivityEntity?>,
    response: BaseResponse<ActivityEntity?>
) {
    collector.emit(response.data)
}
