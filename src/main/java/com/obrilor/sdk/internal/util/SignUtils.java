/*
 * Failures are rethrown as IllegalStateException, so sign never returns null.
 */
package com.obrilor.sdk.internal.util;

import java.security.MessageDigest;

/** 签名：拼接串的 MD5，32 位小写十六进制 */
public final class SignUtils {

    public static String sign(String content) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                // %02x pads every byte to two digits, so the 16 digest bytes give 32 characters,
                // and negative bytes print as their unsigned value.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
