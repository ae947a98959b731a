package com.mitario.wsplanet.net

import com.telvoro.base.bean.CurriculumInfoBean
import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import com.mitario.wsplanet.entity.HomePageItemEntity
import com.mitario.wsplanet.entity.HomePageSearchEntity
import com.mitario.wsplanet.entity.HomePagesEntity
import com.mitario.wsplanet.entity.VideoInfoEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * Every method follows one pattern: call mApiService, pass the response's code and msg to
 * responseCodeExceptionHandler, and emit data only from inside its block. Data therefore reaches
 * the Flow only when the handler runs that block.
 */
class Repository : BaseRepository() {

    /** 首页搜索 */
    suspend fun homePageSearch(pageId: String): Flow<HomePageSearchEntity> = request<HomePageSearchEntity> {
        // apply makes code, msg and data refer to this response's own fields.
        mApiService.homePageSearch(pageId).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    /** 首页配置表 */
    suspend fun homePages(array: Array<String>): Flow<List<HomePagesEntity>> = request<List<HomePagesEntity>> {
        mApiService.homePages(array).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    /** 首页配置表数据获取 */
    suspend fun homePageItem(pageId: String): Flow<HomePageItemEntity> = request<HomePageItemEntity> {
        mApiService.homePageItem(pageId).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    /** 通用的入口打点接口 */
    suspend fun entranceCount(requestBody: RequestBody): Flow<String> = request<String> {
        // Callers build the request body themselves; it is passed through unchanged.
        mApiService.entranceCount(requestBody).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    /** 课程公共信息视频播放地址接口 */
    suspend fun videoInfo(curriculumId: String, videoId: Long): Flow<VideoInfoEntity> = request<VideoInfoEntity> {
        mApiService.videoInfo(curriculumId, videoId).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    /** 课程公共信息根据类型查课程配置页详情数据 */
    suspend fun curriculumInfo(curriculumId: String, groupType: Int): Flow<CurriculumInfoBean> = request<CurriculumInfoBean> {
        mApiService.curriculumInfo(curriculumId, groupType).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

}
