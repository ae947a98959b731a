/*
 * Pairs a flow collector with a prepay response so the response's WXPayResp data can be pushed
 * into that flow later.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.WXPayResp
import kotlinx.coroutines.flow.FlowCollector

internal class PrepayEmitter(
    private val collector: FlowCollector<WXPayResp>,
    private val response: BaseResponse<WXPayResp>
) {
    suspend fun emit() {
        collector.emit(response.data)
    }
}
