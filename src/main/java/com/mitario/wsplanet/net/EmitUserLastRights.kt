/*
 * Unwraps a PowerEntity response, emitting its data field into the receiving flow's collector as
 * one value.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.PowerEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<PowerEntity>.emitUserLastRights(data: BaseResponse<PowerEntity>){
    emit(data.data)
}
