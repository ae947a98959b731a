/*
 * Builds an OkHttp JSON request body from a parameter map.
 */
package com.telvoro.base.utils

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object MapToJsonUtil {
    /**
     * 请求参数 map 转 json 请求体
     */
    fun MapToJSon(map: Map<String, Any>): RequestBody =
        Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
}
