/*
 * Unwraps a curriculum video response and emits only its payload to the flow collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.GetCurriculumVideoEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<GetCurriculumVideoEntity>.emitCurriculumVideoByLibraryResult(
    response: BaseResponse<GetCurriculumVideoEntity>
) {
    emit(response.data)
}
