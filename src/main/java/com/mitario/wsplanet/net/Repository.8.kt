package com.mitario.wsplanet.net

import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import com.mitario.wsplanet.bean.CardHomePage
import com.mitario.wsplanet.entity.GetCourseSummaryEntity
import com.mitario.wsplanet.entity.GetCurriculumByLibrary
import com.mitario.wsplanet.entity.GetCurriculumVideoEntity
import com.mitario.wsplanet.entity.ListStepByCourseIdEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

// Each request checks the response code and emits the response data into the flow.
class Repository : BaseRepository() {

    suspend fun listStepByCourseId(curPage:Long, pageSize:Long, courseId:Long, stepStage:Long): Flow<ListStepByCourseIdEntity> = request {
        // run lets code, msg and data refer to the response directly; emit sits inside the
        // handler's block, so data reaches the flow only when that block runs.
        mApiService.listStepByCourseId(curPage, pageSize, courseId, stepStage).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    suspend fun submitDoneCourse(requestBody: RequestBody): Flow<String> = request {
        mApiService.submitDoneCourse(requestBody).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    suspend fun getCourseSummary(courseId:Long): Flow<GetCourseSummaryEntity> = request {
        mApiService.getCourseSummary(courseId).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * The three Long and three Int parameters are passed on by position, so swapping two of the
     * same type still compiles but sends wrong values; keep this order matching mApiService.
     */
    suspend fun getCurriculumByLibrary(curPage: Long, pageSize: Long, searchId: Long, mCode: String, useLeftmost:Int,isSearchUserHistory: Int, groupType:Int): Flow<GetCurriculumByLibrary> = request {
        mApiService.getCurriculumByLibrary(curPage, pageSize, searchId, mCode, useLeftmost, isSearchUserHistory, groupType).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    /**
     * Same positional forwarding as above; useLeftmost and videoInfoType are both Int, so the
     * compiler cannot catch a swapped pair.
     */
    suspend fun getCurriculumVideoByLibrary(curPage:Long, pageSize:Long, searchId:Long, mCode:String,useLeftmost:Int,videoInfoType:Int): Flow<GetCurriculumVideoEntity> = request {
        mApiService.getCurriculumVideoByLibrary(curPage,pageSize,searchId,mCode,useLeftmost, videoInfoType).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    suspend fun cardHomePage(pageId:String): Flow<CardHomePage> = request {
        mApiService.cardHomePage(pageId).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

}
