/*
 * Unwraps a home page search response, emitting only its data field into the receiving flow as one
 * value.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.HomePageSearchEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HomePageSearchEntity>.emitHomePageSearch(data: BaseResponse<HomePageSearchEntity>) {
    emit(data.data)
}
