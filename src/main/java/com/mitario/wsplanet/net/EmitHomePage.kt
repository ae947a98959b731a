/*
 * Unwraps a home page response by emitting only its data field to the flow's collector, suspending
 * until that collector accepts it.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.HomePageEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HomePageEntity>.emitHomePage(data: BaseResponse<HomePageEntity>) {
    emit(data.data)
}
