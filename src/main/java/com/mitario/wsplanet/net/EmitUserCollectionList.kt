/*
 * Passes the CollectEntity payload of a response on to a flow collector, which also accepts null.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.CollectEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitUserCollectionList(
    emit: FlowCollector<CollectEntity?>,
    it: BaseResponse<CollectEntity>
) {
    emit.emit(it.data)
}
