/*
 * Forwards the data of a QA submission response to the collector; the data is typed Any?, so it
 * may be null.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitQaEmitter(
    private val collector: FlowCollector<Any?>,
    private val response: BaseResponse<Any?>
) {
    suspend fun emit() {
        collector.emit(response.data)
    }
}
