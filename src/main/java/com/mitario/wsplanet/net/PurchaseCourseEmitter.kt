/*
 * Carries one purchase-course response to a flow collector; emit hands the collector only the data
 * payload, not the response wrapper.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.PurchaseCourseEntity
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseCourseEmitter(
    private val collector: FlowCollector<PurchaseCourseEntity>,
    private val response: BaseResponse<PurchaseCourseEntity>
) {
    suspend fun emit() {
        collector.emit(response.data)
    }
}
