/*
 * Checks two helpers in isolation: AesUtils decodes Base64 and decrypts AES-ECB with a
 * 16-character key, giving null rather than throwing when the key is wrong, and SignUtils.sign
 * returns lowercase hex MD5, checked against the well-known digest of "abc".
 */
package com.obrilor.sdk.internal.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {
    @Test
    public void aesReadsBase64AesEcbWithTheDefaultKey() {
        // printf '{"retCode":200,"data":"k1"}' | openssl enc -aes-128-ecb -K <hex of your_aes_key_16b> -base64
        byte[] enc = AesUtils.decode("a+5VCHvzwrWalQ48EU/58vRAoVlTAHOzMHMAjbH84rE=");
        assertEquals("{\"retCode\":200,\"data\":\"k1\"}", new String(AesUtils.decrypt(enc, "your_aes_key_16b")));
        assertNull(AesUtils.decrypt(enc, "another_key_16b!"));
    }

    @Test
    public void signIsLowercaseHexMd5() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("abc"));
    }
}
