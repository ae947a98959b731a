/*
 * Unwraps a user info response, emitting its data field into the receiving flow's collector as one
 * value.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.entity.GetUserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<GetUserInfoEntity>.emitUserInfo(data: BaseResponse<GetUserInfoEntity>) {
    emit(data.data)
}
