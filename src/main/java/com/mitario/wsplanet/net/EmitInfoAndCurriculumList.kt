/*
 * Forwards the InfoAndCurriculumEntity in a BaseResponse's data to this flow's collector; emit
 * suspends until the collector has handled it.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.InfoAndCurriculumEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<InfoAndCurriculumEntity>.emitInfoAndCurriculumList(response: BaseResponse<InfoAndCurriculumEntity>) {
    emit(response.data)
}
