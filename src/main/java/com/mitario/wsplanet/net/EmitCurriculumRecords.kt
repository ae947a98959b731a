/*
 * Emits the list of curriculum records from a response into a flow; both the list and its entries
 * may be null.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.CurriculumInfoListEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取课程记录的数据发射。
 */
internal suspend fun emitCurriculumRecords(
    collector: FlowCollector<List<CurriculumInfoListEntity?>?>,
    response: BaseResponse<List<CurriculumInfoListEntity?>?>
) {
    collector.emit(response.data)
}
