package com.telvoro.base.bean

/**
 * 接口统一返回体 {code, msg, data}
 */
data class BaseResponse<T>(val code: Int, val msg: String, val data: T)
