/*
 * Returns a fixed product id and a message key through two getters; both values are compile-time
 * constants.
 */
package com.telvoro.base.config

/**
 * 产品配置：登录时上报的产品 id 与签名用的消息 key（占位值，发布时按产品替换）
 */
object ProjectConfig {
    private const val PRODUCT_ID = "1612276941671784450"
    private const val MSG_KEY = "YOUR_MSG_KEY"

    fun getProductId(): String = PRODUCT_ID

    fun getEncryptionStr(): String = MSG_KEY
}
