/*
 * Unwraps a response that holds a list of home pages, emitting the whole list as a single flow
 * value.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.HomePagesEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<HomePagesEntity>>.emitHomePages(data: BaseResponse<List<HomePagesEntity>>) {
    emit(data.data)
}
