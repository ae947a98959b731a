/*
 * Decoding and decrypting are separate steps: callers Base64-decode the server text first, then
 * decrypt the bytes with the key. Both steps return null on failure instead of throwing.
 */
package com.obrilor.sdk.internal.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** 服务器返回 Base64(AES/ECB/PKCS5Padding(明文))，密钥为 key 的 UTF-8 字节 */
public final class AesUtils {

    public static byte[] decode(String content) {
        try {
            return Base64.decode(content, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] decrypt(byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES needs the UTF-8 key to be 16, 24 or 32 bytes long. Any other length makes init
            // throw, and decrypt then returns null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
