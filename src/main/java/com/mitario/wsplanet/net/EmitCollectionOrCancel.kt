/*
 * Emits the string result of a collect or uncollect request into a flow.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收藏、取消收藏。
 */
internal suspend fun emitCollectionOrCancel(
    collector: FlowCollector<String?>, response: BaseResponse<String?>
) {
    collector.emit(response.data)
}
