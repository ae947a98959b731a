/*
 * Passes the String data of a submit-done-course response on to the flow collector when emit runs.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitDoneCourseEmitter(
    private val collector: FlowCollector<String>,
    private val response: BaseResponse<String>
) {
    suspend fun emit() {
        collector.emit(response.data)
    }
}
