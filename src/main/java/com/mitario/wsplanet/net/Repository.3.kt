package com.mitario.wsplanet.net

import com.telvoro.base.bean.LyricBean
import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import com.mitario.wsplanet.bean.ConfirmBean
import com.mitario.wsplanet.bean.CurriculumListTagBean
import com.mitario.wsplanet.bean.PrepayBean
import com.mitario.wsplanet.bean.PriceListBean
import com.mitario.wsplanet.entity.ResourceInfoIdEntity
import kotlinx.coroutines.flow.Flow

/**
 * Every method wraps one mApiService call in request and emits response.data only from inside the
 * block given to responseCodeExceptionHandler, which receives the response code and message.
 */
class Repository : BaseRepository() {

    suspend fun resourceInfoId(curriculumId: String): Flow<List<ResourceInfoIdEntity>> {
        return request<List<ResourceInfoIdEntity>> {
            val response = mApiService.resourceInfoId(curriculumId)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun resourceInfoAndPlayInfo(curriculumId: String): Flow<List<LyricBean>> {
        return request<List<LyricBean>> {
            val response = mApiService.resourceInfoAndPlayInfo(curriculumId)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun curriculumListOfTag(
        curPage: Int = 1,
        pageSize: Int = 100,
        tagIds: Array<String>
    ): Flow<CurriculumListTagBean> {
        return request<CurriculumListTagBean> {
            // With the defaults this asks for page 1 with up to 100 items; tagIds is passed
            // through unchanged, so an empty array is sent as is.
            val response = mApiService.curriculumListOfTag(curPage, pageSize, tagIds)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun priceList(
        isQueryUserCoupon: Int = 0
    ): Flow<PriceListBean> {
        return request<PriceListBean> {
            val response = mApiService.priceList(isQueryUserCoupon)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun confirm(
        product: String,
        placeOrderEntry: Int,
        entryCurriculumId: String,
        productPriceListId: String,
        remark: String? = null,
        userCouponId: String? = null
    ): Flow<ConfirmBean> {
        return request<ConfirmBean> {
            // Arguments go in by position, so their order must match mApiService.confirm; a null
            // remark or userCouponId is forwarded as null.
            val response = mApiService.confirm(product, placeOrderEntry, entryCurriculumId, productPriceListId, remark, userCouponId)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    /**
     * Callers that pass only orderCode by name get the default channel string.
     */
    suspend fun prepay(
        channel: String = "WXPAY_NATIVE_YY",
        orderCode: String
    ): Flow<PrepayBean> {
        return request<PrepayBean> {
            val response = mApiService.prepay(channel, orderCode)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

}
