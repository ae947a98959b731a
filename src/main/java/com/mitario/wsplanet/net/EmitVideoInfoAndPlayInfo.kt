/*
 * Unwraps the combined video info and play info response, emitting its data field as one flow
 * value for the collector.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.VideoInfoAndPlayInfoBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<VideoInfoAndPlayInfoBean>.emitVideoInfoAndPlayInfo(data: BaseResponse<VideoInfoAndPlayInfoBean>) {
    emit(data.data)
}
