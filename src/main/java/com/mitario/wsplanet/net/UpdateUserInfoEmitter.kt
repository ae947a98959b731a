/*
 * Delivers the UserInfo carried by an update-user-info response to the flow collector when emit is
 * called.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.UserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateUserInfoEmitter(
    private val collector: FlowCollector<UserInfo>,
    private val response: BaseResponse<UserInfo>
) {
    suspend fun emit() {
        collector.emit(response.data)
    }
}
