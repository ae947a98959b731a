/*
 * Emits the chapter list, carried as a string, from a response into a flow.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发射章节列表数据。
 */
internal suspend fun emitChapterList(
    collector: FlowCollector<String?>, response: BaseResponse<String?>
) {
    collector.emit(response.data)
}
