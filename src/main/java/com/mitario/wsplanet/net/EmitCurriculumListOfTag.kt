/*
 * Emits the tag-filtered curriculum list from a response into a flow collector, leaving null data
 * as null.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.CurriculumListTagBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发射按标签获取的课程列表数据。
 */
internal suspend fun emitCurriculumListOfTag(
    collector: FlowCollector<CurriculumListTagBean?>,
    response: BaseResponse<CurriculumListTagBean?>
) {
    collector.emit(response.data)
}
