/*
 * Each of the 32 digest bytes is printed as two hex digits, so the result is always 64 characters.
 */
package com.mitario.wsplanet.utils

import java.security.MessageDigest

object Sha256 {
    /**
     * UTF-8 字节的 SHA-256，小写十六进制
     */
    fun getSHA256(str: String): String? =
        MessageDigest.getInstance("SHA-256").digest(str.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
