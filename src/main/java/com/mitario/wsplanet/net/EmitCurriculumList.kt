/*
 * Emits the curriculum list payload of a response into a flow collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.CurriculumListEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitCurriculumList(
    collector: FlowCollector<CurriculumListEntity?>,
    response: BaseResponse<CurriculumListEntity?>
) {
    // Null data is forwarded without a default.
    collector.emit(response.data)
}
