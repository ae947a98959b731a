/*
 * Holds a collector and a price-list response, and forwards only the response's data into the
 * flow.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.PriceListBean
import kotlinx.coroutines.flow.FlowCollector

internal class PriceListEmitter(
    private val collector: FlowCollector<PriceListBean>,
    private val response: BaseResponse<PriceListBean>
) {
    /**
     * Suspends until the collector accepts the value.
     */
    suspend fun emit() {
        collector.emit(response.data)
    }
}
