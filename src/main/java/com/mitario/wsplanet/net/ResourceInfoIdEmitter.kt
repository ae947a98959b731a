/*
 * Emits the response's whole ResourceInfoIdEntity list as one value to the collector, rather than
 * one emission per entry.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.ResourceInfoIdEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceInfoIdEmitter(
    private val collector: FlowCollector<List<ResourceInfoIdEntity>>,
    private val response: BaseResponse<List<ResourceInfoIdEntity>>
) {
    suspend fun emit() {
        collector.emit(response.data)
    }
}
