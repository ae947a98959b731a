/*
 * Forwards the LyricBean list from a response into a flow collector as one single emitted value.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.telvoro.base.bean.LyricBean
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceInfoAndPlayInfoEmitter(
    private val collector: FlowCollector<List<LyricBean>>,
    private val response: BaseResponse<List<LyricBean>>
) {
    suspend fun emit() {
        collector.emit(response.data)
    }
}
