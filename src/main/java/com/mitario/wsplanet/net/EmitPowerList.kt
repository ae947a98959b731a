/*
 * Emits the whole List of PowerListEntity from a response's data as one flow value, not item by
 * item.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.PowerListEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<PowerListEntity>>.emitPowerList(response: BaseResponse<List<PowerListEntity>>) {
    emit(response.data)
}
