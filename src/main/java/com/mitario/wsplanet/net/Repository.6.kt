package com.mitario.wsplanet.net

import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import com.mitario.wsplanet.entity.CollectEntity
import com.mitario.wsplanet.entity.CurriculumInfoListEntity
import com.mitario.wsplanet.entity.CurriculumListEntity
import com.mitario.wsplanet.entity.ListTagCountEntity
import com.mitario.wsplanet.entity.ListVideoCountEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

// Network calls that return flows of curriculum, collection, tag and video-count data.
// Each response is checked by its code before its data is emitted.
class Repository : BaseRepository() {

    /**
     * The whole list arrives as one emitted value, not as separate items.
     */
    suspend fun curriculumRecords(groupType: Int): Flow<List<CurriculumInfoListEntity>> {
        return request {
            val response = mApiService.curriculumRecords(groupType)
            val code = response.code
            val msg = response.msg
            // Only the block passed to the handler calls emit, so data reaches collectors only
            // when the handler runs that block for this code and msg.
            responseCodeExceptionHandler(code, msg) {
                emit(response.data)
            }
        }
    }

    suspend fun userCollectionList(
        curPage: Long,
        pageSize: Long,
        groupType: Int,
    ): Flow<CollectEntity> {
        return request {
            val response = mApiService.userCollectionList(curPage, pageSize, groupType)
            val code = response.code
            val msg = response.msg
            responseCodeExceptionHandler(code, msg) {
                emit(response.data)
            }
        }
    }

    /**
     * Paging here takes Int while userCollectionList takes Long, and no range check is made before
     * the values are sent.
     */
    suspend fun listTagCount(
        curPage: Int,
        pageSize: Int,
        startTime: String,
        endTime: String,
    ): Flow<ListTagCountEntity> {
        return request {
            // The time bounds are forwarded as unparsed strings, so callers must supply the format
            // the service expects.
            val response = mApiService.listTagCount(curPage, pageSize, startTime, endTime)
            val code = response.code
            val msg = response.msg
            responseCodeExceptionHandler(code, msg) {
                emit(response.data)
            }
        }
    }


    suspend fun listVideoCount(
        curPage: Int,
        pageSize: Int,
        tagId: String,
        startTime: String,
        endTime: String,
    ): Flow<ListVideoCountEntity> {
        return request {
            val response =
                mApiService.listVideoCount(curPage, pageSize, tagId, startTime, endTime)
            val code = response.code
            val msg = response.msg
            responseCodeExceptionHandler(code, msg) {
                emit(response.data)
            }
        }
    }


    /**
     * The body is sent exactly as the caller built it, and the reply data is emitted as a raw
     * String.
     */
    suspend fun userActInfoGet(
        requestBody: RequestBody,
    ): Flow<String> {
        return request {
            val response = mApiService.userActInfoGet(requestBody)
            val code = response.code
            val msg = response.msg
            responseCodeExceptionHandler(code, msg) {
                emit(response.data)
            }
        }
    }

    /**
     * An empty curriculumIds array is not filtered out before the call.
     */
    suspend fun curriculumList(curPage: Int, pageSize: Int, curriculumIds: Array<String>): Flow<CurriculumListEntity> {
        return request {
            val response = mApiService.curriculumList(curPage, pageSize, curriculumIds)
            val code = response.code
            val msg = response.msg
            responseCodeExceptionHandler(code, msg) {
                emit(response.data)
            }
        }
    }

}
