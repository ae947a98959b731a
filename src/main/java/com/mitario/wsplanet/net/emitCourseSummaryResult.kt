/*
 * Unwraps a course summary response and forwards just its data to the collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.GetCourseSummaryEntity
import kotlinx.coroutines.flow.FlowCollector

//获取课程总结
suspend fun FlowCollector<GetCourseSummaryEntity>.emitCourseSummaryResult(
    response: BaseResponse<GetCourseSummaryEntity>
) {
    // Other fields of the response wrapper are not passed downstream.
    emit(response.data)
}
