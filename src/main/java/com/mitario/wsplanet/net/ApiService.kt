/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods are all suspend
 * functions. Retrofit generates the implementation, and each call sends one request and suspends
 * until the reply is converted into a BaseResponse wrapping the type in the signature.
 * Body-carrying methods take a caller-built RequestBody, and every other argument goes into the
 * URL as a query or path value. Several methods hit the same endpoint and differ only in the type
 * the reply is parsed into or the parameters sent, so choosing the method decides how the same
 * data is read. All paths but one are relative, so they resolve against the base URL of whichever
 * Retrofit instance creates this interface.
 */
package com.mitario.wsplanet.net

import com.telvoro.base.bean.BaseResponse
import com.telvoro.base.bean.CurriculumInfoBean
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.bean.OrderPayQueryPollingBean
import com.mitario.wsplanet.bean.CardHomePage
import com.mitario.wsplanet.bean.ConfirmBean
import com.mitario.wsplanet.bean.CurriculumListTagBean
import com.mitario.wsplanet.bean.LoginBean
import com.mitario.wsplanet.bean.PictureBookInfoBean
import com.mitario.wsplanet.bean.PowerEntity
import com.mitario.wsplanet.bean.PrepayBean
import com.mitario.wsplanet.bean.PriceListBean
import com.mitario.wsplanet.bean.UserInfo
import com.mitario.wsplanet.bean.UserSubmitAndAddBean
import com.mitario.wsplanet.bean.VideoInfoAndPlayInfoBean
import com.mitario.wsplanet.bean.WXPayResp
import com.mitario.wsplanet.entity.ActivityEntity
import com.mitario.wsplanet.entity.CollectEntity
import com.mitario.wsplanet.entity.CurriculumInfoListEntity
import com.mitario.wsplanet.entity.CurriculumListEntity
import com.mitario.wsplanet.entity.GetCourseSummaryEntity
import com.mitario.wsplanet.entity.GetCurriculumByLibrary
import com.mitario.wsplanet.entity.GetCurriculumVideoEntity
import com.mitario.wsplanet.entity.GetUserInfoEntity
import com.mitario.wsplanet.entity.HomePageEntity
import com.mitario.wsplanet.entity.HomePageItemEntity
import com.mitario.wsplanet.entity.HomePageSearchEntity
import com.mitario.wsplanet.entity.HomePagesEntity
import com.mitario.wsplanet.entity.InfoAndCurriculumEntity
import com.mitario.wsplanet.entity.ListStepByCourseIdEntity
import com.mitario.wsplanet.entity.ListTagCountEntity
import com.mitario.wsplanet.entity.ListVideoCountEntity
import com.mitario.wsplanet.entity.PowerListEntity
import com.mitario.wsplanet.entity.PurchaseCourseEntity
import com.mitario.wsplanet.entity.PurchaseCoursePackageEntity
import com.mitario.wsplanet.entity.ResourceInfoIdEntity
import com.mitario.wsplanet.entity.VideoInfoEntity
import com.mitario.wsplanet.entity.WxPrepayEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Call these methods only from a coroutine. A failed connection or a non-2xx status is thrown as
 * an exception from the suspend call, because these methods return the converted body type
 * directly, so the caller never receives a BaseResponse for it.
 */
interface ApiService {

    //登录
    @POST("yuedaocms/app/login")
    suspend fun login(@Body body: RequestBody): BaseResponse<LoginBean>

    /**
     * Posts with no body and takes no arguments, so anything identifying the user must come from
     * the HTTP client setup rather than from this call; getUserInfo and deleteAccount work the
     * same way.
     */
    @POST("yuedaocms/app/logout")
    suspend fun logout(): BaseResponse<Any>

    //获取视频信息和播放链接
    @POST("yuedaocms/app/video/getVideoInfoAndPlayInfo")
    suspend fun getVideoInfoAndPlayInfo(@Body body: RequestBody): BaseResponse<VideoInfoAndPlayInfoBean>

    /**
     * Reads the profile as GetUserInfoEntity, while updateUserInfo returns its result as UserInfo,
     * so the two replies are not parsed into the same type.
     */
    @GET("yuedaocms/app/getUserInfo")
    suspend fun getUserInfo(): BaseResponse<GetUserInfoEntity>

    /**
     * Sent as PUT with the caller's body unchanged; the changed fields and their encoding are
     * decided entirely by whoever builds the RequestBody.
     */
    @PUT("yuedaocms/app/updateUserInfo")
    suspend fun updateUserInfo(@Body body: RequestBody): BaseResponse<UserInfo>

    //更新视频播放时间
    @POST("yuedaocms/app/video/videoLookTime")
    suspend fun videoLookTime(@Body requestBody: RequestBody): BaseResponse<String>

    /**
     * Each array element becomes its own pageIds query parameter, so ["a","b"] sends
     * pageIds=a&pageIds=b and an empty array sends none; the data is parsed as a list.
     */
    @GET("yuedaocms/app/home/pages")
    suspend fun homePages(@Query("pageIds") pageIds: Array<String>): BaseResponse<MutableList<HomePagesEntity>>

    /**
     * homePage, homePageSearch and homePageItem send the identical GET with the same pageId, and
     * only the entity the data is converted into differs, so the caller picks the method whose
     * type matches the fields it reads.
     */
    @GET("yuedaocms/app/home/page")
    suspend fun homePage(@Query("pageId") pageId: String): BaseResponse<HomePageEntity>

    /**
     * Same request as homePage, parsed as HomePageSearchEntity.
     */
    @GET("yuedaocms/app/home/page")
    suspend fun homePageSearch(@Query("pageId") pageId: String): BaseResponse<HomePageSearchEntity>

    /**
     * Same request as homePage, parsed as HomePageItemEntity.
     */
    @GET("yuedaocms/app/home/page")
    suspend fun homePageItem(@Query("pageId") pageId: String): BaseResponse<HomePageItemEntity>

    /**
     * Same pageId query shape as homePage but a different path, parsed as CardHomePage.
     */
    @GET("yuedaocms/app/card/page")
    suspend fun cardHomePage(@Query("pageId") pageId: String): BaseResponse<CardHomePage>

    /**
     * curPage and pageSize page the result, and every id in curriculumIds is sent as a repeated
     * curriculumIds parameter; curriculumListOfTag calls the same path filtering by tagIds
     * instead.
     */
    @GET("yuedaocms/app/curriculum/list")
    suspend fun curriculumList(@Query("curPage") index:Int,@Query("pageSize") size:Int,@Query("curriculumIds") curriculumIds: Array<String>): BaseResponse<CurriculumListEntity>

    /**
     * Same endpoint as curriculumList, but filters by repeated tagIds parameters and parses the
     * data as CurriculumListTagBean.
     */
    @GET("yuedaocms/app/curriculum/list")
    suspend fun curriculumListOfTag(@Query("curPage") index:Int,@Query("pageSize") size:Int,@Query("tagIds") tagIds: Array<String>): BaseResponse<CurriculumListTagBean>

    /**
     * curriculumId is URL-encoded into the path, and the Kotlin parameter productType is sent
     * under the query name groupType.
     */
    @GET("yuedaocms/app/curriculum/info/{curriculumId}")
    suspend fun curriculumInfo(@Path("curriculumId") curriculumId: String,@Query("groupType") productType:Int): BaseResponse<CurriculumInfoBean>

    /**
     * id fills the path segment; the data is parsed as a list of ResourceInfoIdEntity.
     */
    @GET("yuedaocms/app/video/resourceInfo/{id}")
    suspend fun resourceInfoId(@Path("id") id: String): BaseResponse<MutableList<ResourceInfoIdEntity>>

    /**
     * When the caller omits addrKey, the Kotlin default sends addrKey=HD; the data is parsed as a
     * list of LyricBean.
     */
    @GET("yuedaocms/app/video/resourceInfoAndPlayInfo")
    suspend fun resourceInfoAndPlayInfo(
        @Query("curriculumId") curriculumId: String,
        @Query("addrKey") addrKey: String = "HD"
    ): BaseResponse<MutableList<LyricBean>>

    /**
     * id is URL-encoded into the path; the reply carries both package info and its curriculum list
     * in one InfoAndCurriculumEntity.
     */
    @GET("yuedaocms/app/productPackage/infoAndCurriculumList/{id}")
    suspend fun infoAndCurriculumList(@Path("id") id: String): BaseResponse<InfoAndCurriculumEntity>

    /**
     * No parameters; the data is parsed as a list of PowerListEntity.
     */
    @GET("yuedaocms/app/member/powerList")
    suspend fun powerList(): BaseResponse<MutableList<PowerListEntity>>

    /**
     * activityId is a Long written as decimal in the query string.
     */
    @GET("yuedaocms/app/activity/info")
    suspend fun activityInfo(@Query("activityId") activityId: Long): BaseResponse<ActivityEntity>

    /**
     * Both values go into the path in order, curriculumId first, then videoId written as a decimal
     * Long, e.g. ("c1", 42) builds video/info/c1/42.
     */
    @GET("yuedaocms/app/video/info/{curriculumId}/{videoId}")
    suspend fun videoInfo(@Path("curriculumId") curriculumId: String, @Path("videoId") videoId: Long): BaseResponse<VideoInfoEntity>

    //订单确认
    @POST("yuedaocms/app/order/confirm")
    suspend fun confirm(
        @Query("product") product:String,
        @Query("placeOrderEntry") placeOrderEntry:Int,
        @Query("entryCurriculumId") entryCurriculumId:String,
        @Query("productPriceListId") productPriceListId:String,
        @Query("remark") remark:String? =null,
        @Query("userCouponId") userCouponId:String?): BaseResponse<ConfirmBean>

    //下单 单个课程
    @POST("yuedaocms/app/order/purchaseCourse")
    suspend fun purchaseCourse(
        @Query("curriculumId") curriculumId:String,
        @Query("placeOrderEntry") placeOrderEntry:Int,
        @Query("remark") remark:String
    ): BaseResponse<PurchaseCourseEntity>

    //下单 课程包
    @POST("yuedaocms/app/order/purchaseCoursePackage")
    suspend fun purchaseCoursePackage(
        @Query("packageType") packageType:String,
        @Query("curriculumId") curriculumId:String,
        @Query("placeOrderEntry") placeOrderEntry:Int,
        @Query("remark") remark:String
    ): BaseResponse<PurchaseCoursePackageEntity>

    /**
     * POST with no body; channel and orderCode travel in the query string, and the data is read as
     * a plain String.
     */
    @POST("yuedaocms/app/pay/orderPayQuery")
    suspend fun orderPayQuery(
        @Query("channel") channel:String,
        @Query("orderCode") orderCode:String,
    ): BaseResponse<String>

    /**
     * Takes the same channel and orderCode as orderPayQuery, but at a different path, and parses
     * the data as OrderPayQueryPollingBean.
     */
    @POST("yuedaocms/app/pay/orderPayQueryPolling")
    suspend fun orderPayQueryPolling(
        @Query("channel") channel:String,
        @Query("orderCode") orderCode:String,
    ): BaseResponse<OrderPayQueryPollingBean>

    //获取预支付
    @POST("yuedaocms/app/pay/prepay")
    suspend fun prepay(
        @Query("channel") channel:String,
        @Query("orderCode") orderCode:String,
        @Query("appId") appId:String,
    ): BaseResponse<WXPayResp>

    //获取预支付
    @POST("yuedaocms/app/pay/prepay")
    suspend fun prepay(
        @Query("channel") channel:String,
        @Query("orderCode") orderCode:String,
    ): BaseResponse<PrepayBean>

    /**
     * No parameters; the data is read as a plain String.
     */
    @GET("yuedaocms/app/popup/getInfoByUser")
    suspend fun getInfoByUser() : BaseResponse<String>

    /**
     * The exchange code is sent as a GET query value, so it appears in the request URL.
     */
    @GET("yuedaocms/app/member/exchange")
    suspend fun exchange(@Query("code") code: String) : BaseResponse<String>

    //已经完成课程或者单词卡列表
    @GET("yuedaocms/app/curriculum/curriculumRecords")
    suspend fun curriculumRecords(@Query("groupType") groupType: Int) : BaseResponse<MutableList<CurriculumInfoListEntity>>

    //注销
    @POST("yuedaocms/app/deleteAccount")
    suspend fun deleteAccount() : BaseResponse<Any>
     //入口计数
    @POST("yuedaocms/app/utils/entranceCount")
    suspend fun entranceCount(@Body requestBody: RequestBody) : BaseResponse<String>
    //获取会员价格列表
    @GET("yuedaocms/app/member/priceList")
    suspend fun priceList(@Query("isQueryUserCoupon") isQueryUserCoupon: Int) : BaseResponse<PriceListBean>

    //获取游客ID
    @GET("yuedaocms/app/getVisitorId")
    suspend fun getVisitorId() : BaseResponse<String>

    //获取会员各项权益状态
    @GET("yuedaocms/app/member/getUserLastRights")
    suspend fun getUserLastRights(@Query("memberCategoryId") memberCategoryId: Int) : BaseResponse<PowerEntity>


    /**
     * Under the API_AOP prefix instead of yuedaocms, but still relative, so it shares the same
     * base URL; the body is passed unchanged.
     */
    @POST("API_AOP/act/coin/coin/add")
    suspend fun getPoint(@Body body: RequestBody) : BaseResponse<String>

    /**
     * Same API_AOP prefix and raw-body pattern as getPoint, with a String data field.
     */
    @POST("API_AOP/act/coin/userActInfo/get")
    suspend fun userActInfoGet(@Body body: RequestBody) : BaseResponse<String>


    /**
     * Uses the API_ROP prefix with a caller-built body; the data is read as a String.
     */
    @POST("API_ROP/course/chapter/list")
    suspend fun chapterList(@Body body: RequestBody) : BaseResponse<String>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * part of the base URL. The static header header_extend: update is added to this request only.
     */
    @POST("/getVideo")
    @Headers("header_extend:update")
    suspend fun getVideo(@Body body: RequestBody): BaseResponse<String>

    //分享课程信息
    @GET("yuedaocms/app/interact/getCourseSummary")
    suspend fun getCourseSummary(@Query("courseId") courseId: Long) : BaseResponse<GetCourseSummaryEntity>

    /**
     * All four values are Longs in the query string; curPage and pageSize page through the steps
     * of one course filtered by stepStage.
     */
    @GET("yuedaocms/app/interact/listStepByCourseId")
    suspend fun listStepByCourseId(@Query("curPage") curPage: Long, @Query("pageSize") pageSize: Long,
                                   @Query("courseId") courseId: Long, @Query("stepStage") stepStage: Long) : BaseResponse<ListStepByCourseIdEntity>

    //进行单词卡学习标为完成
    @POST("yuedaocms/app/interact/submitDoneCourse")
    suspend fun submitDoneCourse(@Body requestBody: RequestBody) : BaseResponse<String>


    /**
     * startTime and endTime are sent as the exact strings given, so their format is set by the
     * caller.
     */
    @GET("yuedaocms/app/usercurriculumlooktime/listTagCount")
    suspend fun listTagCount(@Query("curPage") curPage: Int,@Query("pageSize") pageSize: Int,
                             @Query("startTime") startTime: String,@Query("endTime") endTime: String): BaseResponse<ListTagCountEntity>

    /**
     * Same paging and time range as listTagCount, narrowed to one tagId.
     */
    @GET("yuedaocms/app/usercurriculumlooktime/listVideoCount")
    suspend fun listVideoCount(@Query("curPage") curPage: Int,@Query("pageSize") pageSize: Int,
                               @Query("tagId") tagId: String, @Query("startTime") startTime: String,
                               @Query("endTime") endTime: String): BaseResponse<ListVideoCountEntity>

    /**
     * POST with no body; orderCode and appPkgName travel in the query string.
     */
    @POST("yuedaocms/app/pay/fxPayQuery")
    suspend fun fxPayQuery(@Query("orderCode") orderCode: String,@Query("appPkgName") appPkgName: String): BaseResponse<String>

    /**
     * GET request, so all five values, including content and sign, are URL-encoded into the query
     * string, and a long content value makes the URL correspondingly long.
     */
    @GET("yuedaocms/app/huawei/doCheck")
    suspend fun doCheck(@Query("content") content: String,@Query("sign") sign: String,
                        @Query("orderId") orderId: String,@Query("deviceType") deviceType: String,
                        @Query("signatureAlgorithm") signatureAlgorithm: String): BaseResponse<String>
    //提交问答
    @POST("yuedaocms/app/userwordcardrecord/submitQA")
    suspend fun submitQA(@Body body: RequestBody) : BaseResponse<Any>
    //完成课程
    @POST("yuedaocms/app/card/userCompletedCurriculum")
    suspend fun userCompletedCurriculum(@Body body: RequestBody) : BaseResponse<Any>

    // 获取绘本卡片
    @GET("yuedaocms/app/card/getPictureBookInfo")
    suspend fun getPictureBookInfo(@Query("curPage") curPage: Long = 1, @Query("pageSize") pageSize: Long= -1,
                                   @Query("curriculumId") curriculumId: String, @Query("tagId") tagId: String= "1",) : BaseResponse<PictureBookInfoBean>
    //预览完成绘本卡片增加单词卡
    @POST("yuedaocms/app/card/userSubmitAndAdd")
    suspend fun userSubmitAndAdd(@Body body: RequestBody) : BaseResponse<UserSubmitAndAddBean>

    //微信支付
    @POST("yuedaocms/app/pay/prepay")
    suspend fun wxPrepay(@Query("channel") channel:String,
                         @Query("orderCode") orderCode:String,
                         @Query("productDescription") productDescription:String,
                         @Query("openId") openId:String,
                         @Query("appId") appId:String): BaseResponse<WxPrepayEntity>
    //获取课程列表
    @GET("yuedaocms/app/search/getCurriculumByLibrary")
    suspend fun getCurriculumByLibrary(
        @Query("curPage") curPage: Long,
        @Query("pageSize") pageSize: Long,
        @Query("searchId") searchId: Long,
        @Query("code") code: String,
        @Query("useLeftmost") useLeftmost: Int,
        @Query("isSearchUserHistory") isSearchUserHistory: Int,
        @Query("groupType") groupType: Int,
    ): BaseResponse<GetCurriculumByLibrary>

    /**
     * Same paging, searchId, code and useLeftmost parameters as getCurriculumByLibrary, but takes
     * videoInfoType instead of isSearchUserHistory and groupType, and parses the data as
     * GetCurriculumVideoEntity.
     */
    @GET("yuedaocms/app/search/getCurriculumVideoByLibrary")
    suspend fun getCurriculumVideoByLibrary(
        @Query("curPage") curPage: Long,
        @Query("pageSize") pageSize: Long,
        @Query("searchId") searchId: Long,
        @Query("code") code: String,
        @Query("useLeftmost") useLeftmost: Int,
        @Query("videoInfoType") videoInfoType: Int,
    ): BaseResponse<GetCurriculumVideoEntity>

    /**
     * Pages through the collected items for one groupType, using curPage and pageSize as Longs.
     */
    @GET("yuedaocms/app/curriculum/userCollectionList")
    suspend fun userCollectionList(
        @Query("curPage") curPage: Long,
        @Query("pageSize") pageSize: Long,
        @Query("groupType") groupType: Int,
    ): BaseResponse<CollectEntity>

    /**
     * 课程收藏和取消收藏
     */
    @POST("yuedaocms/app/curriculum/collectionOrCancel")
    suspend fun collectionOrCancel(
        @Query("curriculumId") curriculumId: String,
        @Query("groupType") groupType: Int,
    ): BaseResponse<String>

}
