/*
 * toByteArray defaults to UTF-8 in Kotlin, and the 20 digest bytes give 40 hex characters.
 */
package com.mitario.wsplanet.wxapi

import java.security.MessageDigest

/**
 * 微信扫码登录签名：SHA-1，小写十六进制
 */
object EncryptUtils {
    fun getSHA(str: String): String =
        MessageDigest.getInstance("SHA-1").digest(str.toByteArray()).joinToString("") { "%02x".format(it) }
}
