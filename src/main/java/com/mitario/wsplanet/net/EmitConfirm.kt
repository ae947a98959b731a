/*
 * Emits the confirmation payload of a response into a flow collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.ConfirmBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitConfirm(
    collector: FlowCollector<ConfirmBean?>,
    response: BaseResponse<ConfirmBean?>
) {
    // Emit suspends until the collector handles the value.
    collector.emit(response.data)
}
