package com.mitario.wsplanet.net

import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import com.mitario.wsplanet.bean.LoginBean
import com.mitario.wsplanet.bean.PowerEntity
import com.mitario.wsplanet.bean.UserInfo
import com.mitario.wsplanet.entity.HomePageEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import org.koin.core.component.inject

class Repository : BaseRepository() {

    /**
     * Koin resolves ApiService lazily on first access, so Koin must be started before any request
     * here runs. The same instance is reused after that.
     */
    private val mApiService: ApiService by inject()

    /**
     * 登录
     */
    suspend fun login(body: RequestBody): Flow<LoginBean> = request {
        mApiService.login(body).let {
            // it.data is emitted only from inside the handler block, so the response code and
            // message decide whether the flow gets a value.
            responseCodeExceptionHandler(it.code, it.msg) {
                emit(it.data)
            }
        }
    }

    /**
     * 获取 VisitorId
     */
    suspend fun getVisitorId(): Flow<String> = request {
        mApiService.getVisitorId().let {
            responseCodeExceptionHandler(it.code, it.msg) {
                emit(it.data)
            }
        }
    }

    /**
     * 获取用户权益信息
     */
    suspend fun getUserLastRights(memberCategoryId: Int = 1): Flow<PowerEntity> = request {
        // Callers that pass no argument query category 1.
        mApiService.getUserLastRights(memberCategoryId).let {
            responseCodeExceptionHandler(it.code, it.msg) {
                emit(it.data)
            }
        }
    }

    /**
     * 退出登录
     */
    suspend fun logout(): Flow<Any> = request {
        mApiService.logout().let {
            responseCodeExceptionHandler(it.code, it.msg) {
                emit(it.data)
            }
        }
    }

    /**
     * 修改用户信息
     */
    suspend fun updateUserInfo(requestBody: RequestBody): Flow<UserInfo> = request {
        mApiService.updateUserInfo(requestBody).let { resp ->
            responseCodeExceptionHandler(resp.code, resp.msg) {
                emit(resp.data)
            }
        }
    }

    /**
     * 首页
     */
    suspend fun homePage(pageId: String): Flow<HomePageEntity> = request {
        mApiService.homePage(pageId).let {
            responseCodeExceptionHandler(it.code, it.msg) {
                emit(it.data)
            }
        }
    }

}
