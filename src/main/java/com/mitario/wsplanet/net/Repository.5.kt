package com.mitario.wsplanet.net

import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import com.mitario.wsplanet.entity.PowerListEntity
import com.mitario.wsplanet.entity.PurchaseCourseEntity
import com.mitario.wsplanet.entity.PurchaseCoursePackageEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * Each method wraps one mApiService call in request and passes the response's code and msg to
 * responseCodeExceptionHandler. request.data is emitted only from inside that handler's block.
 */
class Repository : BaseRepository() {

    //检查
    suspend fun doCheck(
        content: String,
        sign: String,
        orderId: String,
        deviceType: String,
        signatureAlgorithm: String
    ): Flow<String> {
        return request {
            // All five arguments are Strings passed by position, so their order must match
            // mApiService.doCheck. A swap still compiles but sends a value to the wrong field.
            val request = mApiService.doCheck(
                content,
                sign,
                orderId,
                deviceType,
                signatureAlgorithm
            )
            // Here request is the API response, not the request builder it shadows.
            responseCodeExceptionHandler(request.code, request.msg) {
                emit(request.data)
            }
        }
    }


    //购买课程包
    suspend fun purchaseCoursePackage(
        packageType: String,
        curriculumId: String,
        placeOrderEntry: Int,
        remark: String
    ): Flow<PurchaseCoursePackageEntity> {
        return request {
            // packageType and curriculumId are both Strings passed by position, so swapping them
            // still compiles.
            val request = mApiService.purchaseCoursePackage(
                packageType,
                curriculumId,
                placeOrderEntry,
                remark
            )
            responseCodeExceptionHandler(
                request.code,
                request.msg
            ) {
                emit(request.data)
            }
        }
    }

    //购买课程
    suspend fun purchaseCourse(
        curriculumId: String,
        placeOrderEntry: Int,
        remark: String
    ): Flow<PurchaseCourseEntity> {
        return request {
            val request = mApiService.purchaseCourse(
                curriculumId,
                placeOrderEntry,
                remark
            )
            responseCodeExceptionHandler(
                request.code,
                request.msg
            ) {
                emit(request.data)
            }
        }
    }

    //收藏和取消收藏
    suspend fun collectionOrCancel(
        curriculumId: String,
        groupType: Int
    ): Flow<String> {
        return request {
            val request = mApiService.collectionOrCancel(
                curriculumId,
                groupType,
            )
            responseCodeExceptionHandler(
                request.code,
                request.msg
            ) {
                emit(request.data)
            }
        }
    }

    //上报学习时间
    suspend fun videoLookTime(requestBody: RequestBody): Flow<String> {
        return request {
            val request = mApiService.videoLookTime(requestBody)
            responseCodeExceptionHandler(
                request.code,
                request.msg
            ) {
                emit(request.data)
            }
        }
    }

    //统计----能力权重定义
    suspend fun powerList(): Flow<List<PowerListEntity>> {
        return request {
            val request = mApiService.powerList()
            responseCodeExceptionHandler(request.code, request.msg) {
                // The whole list is emitted as one value.
                emit(request.data)
            }
        }
    }

}
