// Stand-in for the payment SDK's server (com.obrilor.sdk, ApiConfig.BASE_URL, billing): issues the app key
// (GET app/v1/key, AES-encrypted the way AesUtils decrypts it, default key "your_aes_key_16b"), creates pay
// orders that stay unpaid (POST api/sdk_pay/url, sign checked) and answers GetPhoneTask's boot config.
// JDK HttpServer on 127.0.0.1; start() points the SDK at it through the system property obrilor.baseUrl.
package com.obrilor.sdk.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * One loopback HttpServer on a free port is created by the first start() call and shared by later
 * calls. The key endpoint always answers with HTTP 200 and signals an unknown package only through
 * retCode 404 inside the encrypted reply. A bad sign or an unknown package on the order endpoint
 * gives retCode 1001, and /pay only reports an order's stored status.
 */
public final class BillingStub {
    /** app keys of the registered apps, by package name */
    public static final Map<String, String> APP_KEYS = Map.of("com.mitario.wsplanet", "wsplanet-app-key-01");
    private static BillingStub sInstance;
    private final Gson gson = new Gson();
    public final String baseUrl;
    /** orders by appOrderCode: the posted form plus status "unpaid" */
    public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();

    public static synchronized BillingStub start() throws IOException {
        if (sInstance == null) {
            sInstance = new BillingStub();
            System.setProperty("obrilor.baseUrl", sInstance.baseUrl);
        }
        return sInstance;
    }

    private BillingStub() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/app/v1/key", ex -> {
            String key = APP_KEYS.get(query(ex.getRequestURI().getRawQuery()).get("appPkgName"));
            String json = key != null ? reply(200, "ok", key) : reply(404, "unknown app", "");
            send(ex, 200, encrypt(json, "your_aes_key_16b") + "\r\n");
        });
        server.createContext("/api/sdk_pay/url", ex -> {
            Map<String, String> f = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String key = APP_KEYS.get(f.get("appPkgName"));
            String sign = md5(f.get("accountId") + f.get("appOrderCode") + f.get("appPkgName") + f.get("orderType")
                    + f.get("commodityId") + f.get("commodityType") + f.get("payMoney") + f.get("ctime") + key);
            if (key == null || !sign.equals(f.get("sign"))) {
                send(ex, 200, reply(1001, "sign error", ""));
                return;
            }
            f.put("status", "unpaid");
            orders.put(f.get("appOrderCode"), f);
            String payUrl = baseUrl + "/pay?appOrderCode=" + f.get("appOrderCode");
            send(ex, 200, reply(200, "success", gson.toJson(Map.of("appOrderCode", f.get("appOrderCode"), "payUrl", payUrl))));
        });
        server.createContext("/pay", ex -> {
            Map<String, String> o = orders.get(query(ex.getRequestURI().getRawQuery()).get("appOrderCode"));
            send(ex, o == null ? 404 : 200, o == null ? "no such order" : "order " + o.get("appOrderCode") + ": " + o.get("status"));
        });
        server.createContext("/service/boot/config", ex -> send(ex, 200, gson.toJson(Map.of("retCode", 200,
                "data", Map.of("softwarePhone", "400-000-0000", "softwarePhoneTime", "9:00-18:00")))));
        server.start();
    }

    private String reply(int code, String msg, String data) {
        return gson.toJson(Map.of("retCode", code, "retMsg", msg, "data", data));
    }

    private static Map<String, String> query(String q) {
        Map<String, String> m = new HashMap<>();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static String encrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
