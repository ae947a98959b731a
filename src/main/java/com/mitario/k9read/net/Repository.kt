/*
 * Wraps each ApiService call for the rest of the app. Every suspend function runs one endpoint
 * inside BaseRepository's request block, hands the response's code and msg to
 * responseCodeExceptionHandler, and emits the response data from that handler's block.
 */
package com.mitario.k9read.net

import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.ktx.inject
import com.telvoro.base.mvvm.m.BaseRepository

class Repository : BaseRepository() {
    private val mApiService: ApiService by inject()

    //课程记录列表
    suspend fun curriculumRecords(groupType: Int) = request {
        with(mApiService.curriculumRecords(groupType)) {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    //tag列表
    suspend fun getTagList(tagTypeId: String) = request {
        with(mApiService.getTagList(tagTypeId)) {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    //根据标签id，分页获取课程列表数据
    suspend fun curriculumList(
        tagIds: Array<String>, curPage: Int = 0, pageSize: Int = -1
    ) = request {
        // curPage defaults to 0 here but to 1 in listBindingQuestion. Both defaults, and pageSize
        // -1, are passed to the service unchanged.
        with(mApiService.curriculumList(tagIds, curPage, pageSize)) {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    //课程详情
    suspend fun curriculumInfo(curriculumId: String, groupType: Int) = request {
        with(mApiService.curriculumInfo(curriculumId, groupType)) {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    //获取一个课程里的多个多组歌词
    suspend fun resourceInfoAndPlayInfo(curriculumId: String) = request {
        with(mApiService.resourceInfoAndPlayInfo(curriculumId)) {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    //根据课程详情，分页获取关联的题目列表
    suspend fun listBindingQuestion(curriculumId: String, curPage: Int = 1, pageSize: Int = -1) =
        request {
            with(mApiService.listBindingQuestion(curriculumId, curPage, pageSize)) {
                responseCodeExceptionHandler(code, msg) {
                    // Only the list inside data is emitted, unlike the other methods. A null data
                    // emits null rather than throwing.
                    emit(data?.list)
                }
            }
        }
}
