package com.mitario.wsplanet.net

import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import com.mitario.wsplanet.bean.PictureBookInfoBean
import com.mitario.wsplanet.bean.UserSubmitAndAddBean
import com.mitario.wsplanet.bean.VideoInfoAndPlayInfoBean
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

// Suspend functions that wrap API calls into flows, handle the response code and emit the result.
class Repository : BaseRepository() {

    /**
     * 获取绘本的详情
     */
    suspend fun getPictureBookInfo(
        curriculumId: String,
    ): Flow<PictureBookInfoBean> = request {
        // The named argument keeps curriculumId bound correctly even if the service method's
        // parameters are reordered.
        val response = getMApiService().getPictureBookInfo(curriculumId = curriculumId)
        // Emission happens only inside the handler's callback, so collectors receive data only
        // when the handler accepts response.code; response.msg is handed to it alongside.
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    suspend fun getVideoInfoAndPlayInfo(requestBody: RequestBody): Flow<VideoInfoAndPlayInfoBean> = request {
        val response = getMApiService().getVideoInfoAndPlayInfo(requestBody)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    suspend fun userSubmitAndAdd(body: RequestBody
    ): Flow<UserSubmitAndAddBean> = request {
        val response = getMApiService().userSubmitAndAdd(body)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    suspend fun submitQA(body: RequestBody): Flow<Any?> = request {
        val response = getMApiService().submitQA(body)
        // The result type is Any?, so the emitted data is passed through untyped and may be null.
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    suspend fun userCompletedCurriculum(body: RequestBody): Flow<Any?> = request {
        val response = getMApiService().userCompletedCurriculum(body)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    //删除账号
    suspend fun deleteAccount(): Flow<Any?> = request {
        val response = getMApiService().deleteAccount()
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }
}
