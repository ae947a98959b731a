/*
 * Sends the ListVideoCountEntity from a BaseResponse's data downstream; emit suspends until the
 * collector finishes with it.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.ListVideoCountEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ListVideoCountEntity>.emitListVideoCount(response: BaseResponse<ListVideoCountEntity>) {
    emit(response.data)
}
