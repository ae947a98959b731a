/*
 * Emits the card home page payload of a response into a flow collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.CardHomePage
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitCardHomePage(
    collector: FlowCollector<CardHomePage?>,
    response: BaseResponse<CardHomePage?>
) {
    // Null data is emitted unchanged.
    collector.emit(response.data)
}
