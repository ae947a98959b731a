/*
 * Unwraps a curriculum info response and emits its data field into a flow collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.telvoro.base.bean.CurriculumInfoBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取课程信息的数据发射。
 */
internal suspend fun emitCurriculumInfo(
    collector: FlowCollector<CurriculumInfoBean?>,
    response: BaseResponse<CurriculumInfoBean?>
) {
    // Null data is passed through unchanged.
    collector.emit(response.data)
}
