/*
 * Unwraps a picture book response and emits only its bean payload to the collector of the flow.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.mitario.wsplanet.bean.PictureBookInfoBean
import kotlinx.coroutines.flow.FlowCollector

/**获取绘本信息*/
suspend fun FlowCollector<PictureBookInfoBean>.emitPictureBookInfoResult(
    response: BaseResponse<PictureBookInfoBean>
) {
    emit(response.data)
}
