/*
 * Emits the LoginBean carried in a BaseResponse's data field to the flow's collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.LoginBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<LoginBean>.emitLogin(response: BaseResponse<LoginBean>) {
    emit(response.data)
}
