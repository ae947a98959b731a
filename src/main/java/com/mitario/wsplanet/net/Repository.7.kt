package com.mitario.wsplanet.net

import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import com.mitario.wsplanet.entity.GetUserInfoEntity
import com.mitario.wsplanet.entity.InfoAndCurriculumEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * Every call hands the response code and message to responseCodeExceptionHandler, and result.data
 * reaches the flow only through its success branch.
 */
class Repository : BaseRepository() {

    // The failure handler forwards its value to the collector as well
    suspend fun exchange(code1: String): Flow<String> = request {
        // Success data and the failure value are both Strings, so a collector cannot tell them
        // apart by type alone.
        val result = mApiService.exchange(code1)
        responseCodeExceptionHandler(result.code, result.msg, success = {
            emit(result.data)
        }, failure = {
            emit(it)
        })
    }


    /**
     * No failure callback is given here or below, so a failing code is handled only by
     * responseCodeExceptionHandler's defaults.
     */
    suspend fun getPoint(requestBody: RequestBody): Flow<String> = request {
        val result = mApiService.getPoint(requestBody)
        responseCodeExceptionHandler(result.code, result.msg, success = {
            emit(result.data)
        })
    }


    suspend fun getUserInfo(): Flow<GetUserInfoEntity> = request {
        val result = mApiService.getUserInfo()
        responseCodeExceptionHandler(result.code, result.msg, success = {
            emit(result.data)
        })
    }


    suspend fun getInfoByUser(): Flow<String> = request {
        val result = mApiService.getInfoByUser()
        responseCodeExceptionHandler(result.code, result.msg, success = {
            emit(result.data)
        })
    }

    suspend fun infoAndCurriculumList(id: String): Flow<InfoAndCurriculumEntity> = request {
        val result = mApiService.infoAndCurriculumList(id)
        responseCodeExceptionHandler(result.code, result.msg, success = {
            emit(result.data)
        })
    }

    suspend fun chapterList(requestBody: RequestBody): Flow<String> = request {
        val result = mApiService.chapterList(requestBody)
        responseCodeExceptionHandler(result.code, result.msg, success = {
            emit(result.data)
        })
    }

    suspend fun getVideo(requestBody: RequestBody): Flow<String> = request {
        val result = mApiService.getVideo(requestBody)
        responseCodeExceptionHandler(result.code, result.msg, success = {
            emit(result.data)
        })
    }

}
