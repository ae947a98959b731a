/*
 * get and post share one request routine: a non-null form turns it into a form-encoded POST with a
 * UTF-8 body, and otherwise it is a plain GET. The body is read fully and decoded as UTF-8. Any
 * exception gives null, and an opened connection is disconnected in every case.
 */
package com.obrilor.sdk.internal.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 返回响应体；连接失败或非 2xx 时返回 null */
public final class HttpUtils {

    public static String get(String url) {
        return request(url, null);
    }

    public static String post(String url, String form) {
        return request(url, form);
    }

    private static String request(String url, String form) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 10000 ms (10 s), and the timeout then
            // surfaces as null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (form != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(form.getBytes("UTF-8"));
                }
            }
            // For status 400 and above, HttpURLConnection throws when the input stream is
            // requested, which lands in the catch and returns null.
            try (InputStream is = conn.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = is.read(buf)) > 0; ) {
                    bos.write(buf, 0, n);
                }
                return bos.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
