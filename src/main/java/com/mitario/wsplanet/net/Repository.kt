/*
 * Wraps each ApiService endpoint in a suspend function that returns a Flow built by the inherited
 * request helper. Every method takes the same path: it calls the injected service, passes the
 * response's code and msg to responseCodeExceptionHandler, and emits the response's data only from
 * inside the success block, so a collector receives data only when the handler runs that block.
 * The only shared state is the service reference, and no method calls another, so they need no
 * particular call order. exchange is the only method that also emits from a failure block.
 */
package com.mitario.wsplanet.net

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
import com.mitario.wsplanet.config.LoginConfig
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
import com.telvoro.base.bean.CurriculumInfoBean
import com.telvoro.base.bean.LyricBean
import com.telvoro.base.bean.OrderPayQueryPollingBean
import com.telvoro.base.helper.responseCodeExceptionHandler
import com.telvoro.base.mvvm.m.BaseRepository
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import org.koin.core.component.inject


/**
 * Inherits request from BaseRepository and keeps no mutable state of its own beyond the service
 * reference.
 */
class Repository : BaseRepository() {

    /**
     * The by inject() delegate is lazy: the ApiService is looked up in the Koin container on first
     * access. Koin must therefore be started with an ApiService definition before any request
     * block here runs.
     */
    private val mApiService: ApiService by inject()

    /**
     * 登录
     */
    suspend fun login(body: RequestBody = LoginConfig.loginRequestBody()): Flow<LoginBean> = request {
        // When no body is passed, LoginConfig.loginRequestBody() is evaluated again on every call,
        // because Kotlin evaluates default arguments per invocation, so each login sends a freshly
        // built body.
        mApiService.login(body).let {
            responseCodeExceptionHandler(it.code, it.msg) {
                emit(it.data)
            }
        }
    }

    /**
     * 获取 VisitorId
     */
    suspend fun getVisitorId(): Flow<String> = request {
        // The visitor id comes back as the response's data and is emitted as a single String.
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
        // When memberCategoryId is omitted it is 1, and it is forwarded unchanged.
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
        // The flow is typed Flow<Any>, so whatever the logout response carries is passed on
        // without a typed model.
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
        // Uses the named lambda parameter resp instead of it; otherwise the code, msg and data
        // handling matches the other wrappers.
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



    /** 首页搜索 */
    suspend fun homePageSearch(pageId: String): Flow<HomePageSearchEntity> = request<HomePageSearchEntity> {
        // apply makes the response the receiver, so code, msg and data refer to its properties.
        // The explicit type argument on request pins the emitted type.
        mApiService.homePageSearch(pageId).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    /** 首页配置表 */
    suspend fun homePages(array: Array<String>): Flow<List<HomePagesEntity>> = request<List<HomePagesEntity>> {
        // All page ids go out in one call, and the whole list arrives as a single emission, not
        // one emission per id.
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
        // Only the String in data is emitted.
        mApiService.entranceCount(requestBody).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    /** 课程公共信息视频播放地址接口 */
    suspend fun videoInfo(curriculumId: String, videoId: Long): Flow<VideoInfoEntity> = request<VideoInfoEntity> {
        // curriculumId is a String and videoId is a Long, and both are forwarded as given.
        mApiService.videoInfo(curriculumId, videoId).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    /** 课程公共信息根据类型查课程配置页详情数据 */
    suspend fun curriculumInfo(curriculumId: String, groupType: Int): Flow<CurriculumInfoBean> = request<CurriculumInfoBean> {
        // groupType selects which kind of detail the service returns. The result is a bean from
        // the base module, not a local entity.
        mApiService.curriculumInfo(curriculumId, groupType).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }



    suspend fun resourceInfoId(curriculumId: String): Flow<List<ResourceInfoIdEntity>> {
        return request<List<ResourceInfoIdEntity>> {
            // Here the response is held in a local before the check; the flow behaves the same as
            // the apply-based wrappers above.
            val response = mApiService.resourceInfoId(curriculumId)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun resourceInfoAndPlayInfo(curriculumId: String): Flow<List<LyricBean>> {
        return request<List<LyricBean>> {
            // Emits the whole LyricBean list in one emission.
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
            // The defaults ask for page 1 with 100 entries. tagIds comes after the defaulted
            // parameters and has no default, so keeping the defaults means passing it by name,
            // e.g. curriculumListOfTag(tagIds = arrayOf(id)).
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
            // isQueryUserCoupon is 0 when omitted and is forwarded as an Int flag.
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
            // remark and userCouponId default to null and reach the service as null; how a null is
            // sent is decided by ApiService.
            val response = mApiService.confirm(product, placeOrderEntry, entryCurriculumId, productPriceListId, remark, userCouponId)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }

    suspend fun prepay(
        channel: String = "WXPAY_NATIVE_YY",
        orderCode: String
    ): Flow<PrepayBean> {
        return request<PrepayBean> {
            // This overload returns PrepayBean and defaults channel to "WXPAY_NATIVE_YY". A call
            // with two arguments, or with only orderCode named, resolves here rather than to the
            // three-argument prepay below.
            val response = mApiService.prepay(channel, orderCode)
            responseCodeExceptionHandler(response.code, response.msg) {
                emit(response.data)
            }
        }
    }


    // Suspend network calls that return result flows for payment, prepay, order query and activity info.

    suspend fun wxPrepay(
        channel: String, orderCode: String, productDescription: String, openId: String, appId: String
    ): Flow<WxPrepayEntity> = request {
        // All five parameters are Strings, so named arguments keep them from being swapped; a
        // positional swap would still compile.
        mApiService.wxPrepay(
            channel = channel,
            orderCode = orderCode,
            productDescription = productDescription,
            openId = openId,
            appId = appId
        ).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    suspend fun prepay(channel: String, orderCode: String, appId: String): Flow<WXPayResp> = request {
        // The three-argument overload has no default channel and returns WXPayResp. prepay(c, o,
        // a) resolves here, while prepay(c, o) resolves to the PrepayBean version.
        mApiService.prepay(channel, orderCode, appId).apply {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    suspend fun orderPayQueryPolling(
        channel: String = "WXPAY_NATIVE_YY", orderCode: String
    ): Flow<OrderPayQueryPollingBean> = request {
        // Each run of the request block makes one query call; there is no loop or delay here, so
        // any repeated querying is up to the caller. channel uses the same default as the
        // two-argument prepay.
        mApiService.orderPayQueryPolling(channel, orderCode).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    suspend fun orderPayQuery(channel: String, orderCode: String): Flow<String> = request {
        // Unlike orderPayQueryPolling, channel has no default here and must always be passed.
        mApiService.orderPayQuery(channel, orderCode).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    suspend fun fxPayQuery(orderCode: String, appPkgName: String): Flow<String> = request {
        // Takes orderCode together with appPkgName instead of a channel.
        mApiService.fxPayQuery(orderCode, appPkgName).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }

    suspend fun activityInfo(activityId: Long): Flow<ActivityEntity> = request {
        // activityId is a Long and is forwarded unchanged.
        mApiService.activityInfo(activityId).apply {
            responseCodeExceptionHandler(code, msg) { emit(data) }
        }
    }



    //检查
    suspend fun doCheck(
        content: String,
        sign: String,
        orderId: String,
        deviceType: String,
        signatureAlgorithm: String
    ): Flow<String> {
        return request {
            // The local named request holds the response. content, sign, orderId, deviceType and
            // signatureAlgorithm are all Strings passed by position, so swapping two of them would
            // still compile.
            val request = mApiService.doCheck(
                content,
                sign,
                orderId,
                deviceType,
                signatureAlgorithm
            )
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
            // remark is a non-null String here, unlike the nullable remark in confirm, so callers
            // must supply a value.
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
            // Same shape as purchaseCoursePackage without packageType. The data is emitted as
            // PurchaseCourseEntity.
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
            // Keeps no local record of collection state. Each call sends one request with the
            // given curriculumId and groupType, so two calls send two requests.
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
            // The caller builds the body, and it is forwarded untouched.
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
            // Takes no arguments and emits the full PowerListEntity list once.
            val request = mApiService.powerList()
            responseCodeExceptionHandler(request.code, request.msg) {
                emit(request.data)
            }
        }
    }


    // Network calls that return flows of curriculum, collection, tag and video-count data.
    // Each response is checked by its code before its data is emitted.

    suspend fun curriculumRecords(groupType: Int): Flow<List<CurriculumInfoListEntity>> {
        return request {
            // Copying code and msg into locals changes nothing; the handler receives the same
            // values as in the wrappers above.
            val response = mApiService.curriculumRecords(groupType)
            val code = response.code
            val msg = response.msg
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
            // Paging values are Long here, while curriculumList and listTagCount use Int.
            val response = mApiService.userCollectionList(curPage, pageSize, groupType)
            val code = response.code
            val msg = response.msg
            responseCodeExceptionHandler(code, msg) {
                emit(response.data)
            }
        }
    }

    suspend fun listTagCount(
        curPage: Int,
        pageSize: Int,
        startTime: String,
        endTime: String,
    ): Flow<ListTagCountEntity> {
        return request {
            // startTime and endTime are forwarded as strings without parsing, so their format is
            // not checked here.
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
            // Same paging and time window as listTagCount, narrowed by tagId.
            val response =
                mApiService.listVideoCount(curPage, pageSize, tagId, startTime, endTime)
            val code = response.code
            val msg = response.msg
            responseCodeExceptionHandler(code, msg) {
                emit(response.data)
            }
        }
    }


    suspend fun userActInfoGet(
        requestBody: RequestBody,
    ): Flow<String> {
        return request {
            // Takes a caller-built body and emits the String data.
            val response = mApiService.userActInfoGet(requestBody)
            val code = response.code
            val msg = response.msg
            responseCodeExceptionHandler(code, msg) {
                emit(response.data)
            }
        }
    }

    suspend fun curriculumList(curPage: Int, pageSize: Int, curriculumIds: Array<String>): Flow<CurriculumListEntity> {
        return request {
            // All curriculum ids are sent in one call, and one CurriculumListEntity page is
            // emitted.
            val response = mApiService.curriculumList(curPage, pageSize, curriculumIds)
            val code = response.code
            val msg = response.msg
            responseCodeExceptionHandler(code, msg) {
                emit(response.data)
            }
        }
    }



    // The failure handler forwards its value to the collector as well
    suspend fun exchange(code1: String): Flow<String> = request {
        // Both the success block and the failure block emit a String, so a collector cannot tell
        // the two paths apart by type and must go by the value itself.
        val result = mApiService.exchange(code1)
        responseCodeExceptionHandler(result.code, result.msg, successBlock = {
            emit(result.data)
        }, failureBlock = {
            emit(it)
        })
    }


    suspend fun getPoint(requestBody: RequestBody): Flow<String> = request {
        // Only successBlock is passed, so this method emits nothing of its own on the failure
        // path, unlike exchange.
        val result = mApiService.getPoint(requestBody)
        responseCodeExceptionHandler(result.code, result.msg, successBlock = {
            emit(result.data)
        })
    }


    suspend fun getUserInfo(): Flow<GetUserInfoEntity> = request {
        // Uses the same successBlock-only form as getPoint; the data is emitted as
        // GetUserInfoEntity.
        val result = mApiService.getUserInfo()
        responseCodeExceptionHandler(result.code, result.msg, successBlock = {
            emit(result.data)
        })
    }


    suspend fun getInfoByUser(): Flow<String> = request {
        // Takes no arguments and emits the String data only through successBlock.
        val result = mApiService.getInfoByUser()
        responseCodeExceptionHandler(result.code, result.msg, successBlock = {
            emit(result.data)
        })
    }

    suspend fun infoAndCurriculumList(id: String): Flow<InfoAndCurriculumEntity> = request {
        // id is forwarded as given, and the result is emitted as InfoAndCurriculumEntity.
        val result = mApiService.infoAndCurriculumList(id)
        responseCodeExceptionHandler(result.code, result.msg, successBlock = {
            emit(result.data)
        })
    }

    suspend fun chapterList(requestBody: RequestBody): Flow<String> = request {
        // Takes a caller-built body; the data is emitted only through successBlock.
        val result = mApiService.chapterList(requestBody)
        responseCodeExceptionHandler(result.code, result.msg, successBlock = {
            emit(result.data)
        })
    }

    suspend fun getVideo(requestBody: RequestBody): Flow<String> = request {
        // Same form as chapterList, with a different endpoint.
        val result = mApiService.getVideo(requestBody)
        responseCodeExceptionHandler(result.code, result.msg, successBlock = {
            emit(result.data)
        })
    }


    // Each request checks the response code and emits the response data into the flow.

    suspend fun listStepByCourseId(curPage:Long, pageSize:Long, courseId:Long, stepStage:Long): Flow<ListStepByCourseIdEntity> = request {
        // run makes the response the receiver, with the same effect as apply in the wrappers
        // above. All four Long arguments are positional, so their order must match the parameter
        // list.
        mApiService.listStepByCourseId(curPage, pageSize, courseId, stepStage).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    suspend fun submitDoneCourse(requestBody: RequestBody): Flow<String> = request {
        // Emits the String data returned after submitting the caller-built body.
        mApiService.submitDoneCourse(requestBody).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    suspend fun getCourseSummary(courseId:Long): Flow<GetCourseSummaryEntity> = request {
        // courseId is a Long and is forwarded unchanged.
        mApiService.getCourseSummary(courseId).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    suspend fun getCurriculumByLibrary(curPage: Long, pageSize: Long, searchId: Long, mCode: String, useLeftmost:Int,isSearchUserHistory: Int, groupType:Int): Flow<GetCurriculumByLibrary> = request {
        // Seven arguments are passed by position. useLeftmost, isSearchUserHistory and groupType
        // are all Int, so swapping any two of them compiles without error.
        mApiService.getCurriculumByLibrary(curPage, pageSize, searchId, mCode, useLeftmost, isSearchUserHistory, groupType).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    suspend fun getCurriculumVideoByLibrary(curPage:Long, pageSize:Long, searchId:Long, mCode:String,useLeftmost:Int,videoInfoType:Int): Flow<GetCurriculumVideoEntity> = request {
        // useLeftmost and videoInfoType are both Int and passed by position, so their order must
        // match the call.
        mApiService.getCurriculumVideoByLibrary(curPage,pageSize,searchId,mCode,useLeftmost, videoInfoType).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }

    suspend fun cardHomePage(pageId:String): Flow<CardHomePage> = request {
        // pageId is forwarded as given, and one CardHomePage is emitted.
        mApiService.cardHomePage(pageId).run {
            responseCodeExceptionHandler(code, msg) {
                emit(data)
            }
        }
    }


    // Suspend functions that wrap API calls into flows, handle the response code and emit the result.

    /**
     * 获取绘本的详情
     */
    suspend fun getPictureBookInfo(
        curriculumId: String,
    ): Flow<PictureBookInfoBean> = request {
        // The named argument ties the value to the service's curriculumId parameter.
        val response = mApiService.getPictureBookInfo(curriculumId = curriculumId)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    suspend fun getVideoInfoAndPlayInfo(requestBody: RequestBody): Flow<VideoInfoAndPlayInfoBean> = request {
        // The caller-built body is forwarded, and the result is emitted as
        // VideoInfoAndPlayInfoBean.
        val response = mApiService.getVideoInfoAndPlayInfo(requestBody)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    suspend fun userSubmitAndAdd(body: RequestBody
    ): Flow<UserSubmitAndAddBean> = request {
        // body is forwarded untouched; the data is emitted as UserSubmitAndAddBean.
        val response = mApiService.userSubmitAndAdd(body)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    suspend fun submitQA(body: RequestBody): Flow<Any?> = request {
        // The flow is typed Any?, so a null data field is emitted as null rather than being
        // filtered out.
        val response = mApiService.submitQA(body)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    suspend fun userCompletedCurriculum(body: RequestBody): Flow<Any?> = request {
        // Same nullable emission as submitQA.
        val response = mApiService.userCompletedCurriculum(body)
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }

    //删除账号
    suspend fun deleteAccount(): Flow<Any?> = request {
        // Takes no arguments, and the possibly null data is emitted as it comes.
        val response = mApiService.deleteAccount()
        responseCodeExceptionHandler(response.code, response.msg) { emit(response.data) }
    }
}
