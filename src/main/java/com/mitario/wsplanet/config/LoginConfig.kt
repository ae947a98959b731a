/*
 * Builds the signed JSON body sent for login and clears the stored login state on logout.
 * loginRequestBody reads the stored member id and falls back to a visitor id. It also picks a
 * channel id by device type and signs the product id, project key, user id and a timestamp with
 * SHA-256. loginOut blanks member_Id along with the profile keys, so the next login body falls
 * back to the visitor id.
 */
package com.mitario.wsplanet.config

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.tencent.mmkv.MMKV
import com.telvoro.base.config.ProjectConfig
import com.telvoro.base.constant.Constant
import com.telvoro.base.utils.MapToJsonUtil
import com.mitario.wsplanet.utils.DateUtils
import com.mitario.wsplanet.utils.Sha256
import java.util.Date
import okhttp3.RequestBody

object LoginConfig {
    /** 登录页的协议勾选状态 */
    var userAgree = false

    fun loginRequestBody(): RequestBody {
        val map: MutableMap<String, Any> = LinkedHashMap() //入参map依次放入：fieldKey 名称(同后端接口入参名称), fieldValue 值
        var id = SPStaticUtils.getString("member_Id", "")
        // An empty member id means no member is logged in, so memberId is left out and uniqueId
        // takes the visitor id, which may itself be empty.
        if (id.isNullOrEmpty()) {
            id = SPStaticUtils.getString("visitor_Id", "")
        } else {
            map["memberId"] = id //用户id
        }
        map["uniqueId"] = id //用户id,或设备guid
        map["channelId"] = channelId() // 渠道Id
        map["nodeId"] = 40100
        map["productId"] = ProjectConfig.getProductId() // 产品id
        map["productVersioncode"] = AppUtils.getAppVersionCode() //  软件版本号
        val reqTime = DateUtils.dateFormat(Date(), "yyyy-MM-dd HH:mm:ss")
        // The signature is built from the same reqTime string that is sent as requestTime, so both
        // values always match.
        map["encryptionStr"] = getEncryptionStr(ProjectConfig.getProductId(), ProjectConfig.getEncryptionStr(), id, reqTime!!)
        map["requestTime"] = reqTime
        return MapToJsonUtil.MapToJSon(map)
    }

    /**
     * 退出登录
     */
    fun loginOut() {
        SPStaticUtils.put("member_Id", "")
        SPStaticUtils.put("open_Id", "")
        SPStaticUtils.put("nickName", "")
        SPStaticUtils.put("head_url", "")
        SPStaticUtils.put("birthDay", "")
        SPStaticUtils.put("isVip", false)
        Constant.vip = false
        MMKV.defaultMMKV()?.putBoolean("isLogin", false)
    }

    /**
     * @param productId       产品Id
     * @param msgKey          消息key
     * @param userId          UserId或DeviceGuid
     * @param requestTime     固定格式yyyy-MM-dd HH:mm:ss
     * @return
     */
    private fun getEncryptionStr(productId: String, msgKey: String, userId: String, requestTime: String): String {
        // The four parts are joined in this fixed order with no separators, and changing the order
        // changes the hash.
        val req = productId + msgKey + userId + requestTime
        return Sha256.getSHA256(req)!!
    }

    private fun channelId(): String {
        var channelId: String? = null
        // 平板
        if (DeviceUtils.isTablet()) {
            channelId = "1612347137339691009"
        }
        if (channelId == null) {
            channelId = "1612278886278631425"
        }
        return channelId
    }
}
