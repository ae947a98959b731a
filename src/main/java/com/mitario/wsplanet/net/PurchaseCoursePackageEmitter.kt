/*
 * Binds a purchase-course-package response to a collector so its data can be emitted into the
 * flow.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.PurchaseCoursePackageEntity
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseCoursePackageEmitter(
    private val collector: FlowCollector<PurchaseCoursePackageEntity>,
    private val response: BaseResponse<PurchaseCoursePackageEntity>
) {
    /**
     * Call this from the coroutine that is collecting the flow, because FlowCollector.emit must
     * stay in that context.
     */
    suspend fun emit() {
        collector.emit(response.data)
    }
}
