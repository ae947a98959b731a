/*
 * Passes only the curriculum payload from a wrapped response to the flow's collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.GetCurriculumByLibrary
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<GetCurriculumByLibrary>.emitCurriculumByLibraryResult(
    response: BaseResponse<GetCurriculumByLibrary>
) {
    emit(response.data)
}
