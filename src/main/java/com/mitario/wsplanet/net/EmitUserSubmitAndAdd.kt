/*
 * Emits the UserSubmitAndAddBean payload of a response into a flow collector, suspending until the
 * emit returns.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.UserSubmitAndAddBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitUserSubmitAndAdd(
    emit: FlowCollector<UserSubmitAndAddBean?>,
    it: BaseResponse<UserSubmitAndAddBean>
) {
    emit.emit(it.data)
}
