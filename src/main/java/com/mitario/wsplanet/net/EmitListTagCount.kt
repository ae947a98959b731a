/*
 * Emits a BaseResponse's data as the ListTagCountEntity value of the flow this extension runs in.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.ListTagCountEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ListTagCountEntity>.emitListTagCount(response: BaseResponse<ListTagCountEntity>) {
    emit(response.data)
}
