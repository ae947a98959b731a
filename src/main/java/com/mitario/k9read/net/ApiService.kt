/*
 * Declares the Retrofit endpoints for tags, curricula, study records, bound questions and
 * lyric/play data. Each one is a suspend call that returns its bean inside a BaseResponse wrapper.
 * Module.kt builds the implementation through Retrofit.
 */
package com.mitario.k9read.net

import com.telvoro.base.bean.BaseResponse
import com.telvoro.base.bean.CurriculumInfoBean
import com.telvoro.base.bean.LyricBean
import com.mitario.k9read.bean.CurriculumListBean
import com.mitario.k9read.bean.CurriculumRecordBean
import com.mitario.k9read.bean.QuestionListBean
import com.mitario.k9read.bean.TagListBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @GET("yuedaocms/app/home/getTagList")
    suspend fun getTagList(@Query("tagTypeId") tagTypeId: String): BaseResponse<List<TagListBean>>

    /**
     * Retrofit sends one tagIds query pair per array element, so the array ["a","b"] becomes
     * tagIds=a&tagIds=b.
     */
    @GET("yuedaocms/app/curriculum/list")
    suspend fun curriculumList(
        @Query("tagIds") tagIds: Array<String>,
        @Query("curPage") curPage: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<CurriculumListBean>

    /**
     * The curriculumId value is substituted into the {curriculumId} segment of the path, not sent
     * as a query parameter.
     */
    @GET("yuedaocms/app/curriculum/info/{curriculumId}")
    suspend fun curriculumInfo(
        @Path("curriculumId") curriculumId: String,
        @Query("groupType") groupType: Int,
    ): BaseResponse<CurriculumInfoBean>

    @GET("yuedaocms/app/curriculum/curriculumRecords")
    suspend fun curriculumRecords(
        @Query("groupType") groupType: Int
    ): BaseResponse<List<CurriculumRecordBean>>


    /**
     * This call is paged the same way as curriculumList, using curPage and pageSize.
     */
    @GET("yuedaocms/app/curriculum/listBindingQuestion")
    suspend fun listBindingQuestion(
        @Query("curriculumId") curriculumId: String,
        @Query("curPage") curPage: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<QuestionListBean>

    /**
     * Callers that leave out addrKey send "HD".
     */
    @GET("yuedaocms/app/video/resourceInfoAndPlayInfo")
    suspend fun resourceInfoAndPlayInfo(
        @Query("curriculumId") curriculumId: String,
        @Query("addrKey") addrKey: String = "HD"
    ): BaseResponse<List<LyricBean>>

}
