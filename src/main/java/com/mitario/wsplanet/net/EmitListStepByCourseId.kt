/*
 * Forwards the ListStepByCourseIdEntity held in a BaseResponse's data to the collector of the flow
 * this runs in.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.ListStepByCourseIdEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ListStepByCourseIdEntity>.emitListStepByCourseId(response: BaseResponse<ListStepByCourseIdEntity>) {
    emit(response.data)
}
