/*
 * Unwraps a home page item response, emitting only its data field into the receiving flow as one
 * value.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.HomePageItemEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HomePageItemEntity>.emitHomePageItem(data: BaseResponse<HomePageItemEntity>) {
    emit(data.data)
}
